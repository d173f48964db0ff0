/*
 * Changes a field's InputFilter array by building a new array and setting it as a whole. The field
 * runs the filters in array order, each on the previous one's output.
 */
package edittext

import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText

/**
 * Length limits, input filters and watchers for text fields.
 */
object EditTextUtil {

    /** Limits the field to max characters, replacing an earlier limit and keeping other filters. */
    fun setMaxLength(editText: EditText, max: Int) {
        // For example, [NameInputFilter, LengthFilter(10)] with max 20 becomes [NameInputFilter,
        // LengthFilter(20)].
        val others = editText.filters.filterNot { it is InputFilter.LengthFilter }
        editText.filters = (others + InputFilter.LengthFilter(max)).toTypedArray()
    }

    /** Adds filter after the field's current filters. */
    fun addFilter(editText: EditText, filter: InputFilter) {
        // Nothing is removed, so adding the same kind of filter twice applies it twice.
        editText.filters = editText.filters + filter
    }

    fun setInputFilter(editText: EditText, filter: InputFilter) {
        addFilter(editText, filter)
    }

    /** Keeps emoji out of the field. */
    fun applyInputFilter(editText: EditText) {
        addFilter(editText, NameInputFilter(1))
    }

    fun setupInput(editText: EditText) {
        applyInputFilter(editText)
    }

    fun addTextWatcher(editText: EditText, watcher: TextWatcher) {
        editText.addTextChangedListener(watcher)
    }
}
