/*
 * Cleans a field's whole text after every edit. Refused characters are dropped, the rest is cut to
 * maxLength, and the field is rewritten only if that changed anything.
 */
package edittext

import android.text.Editable
import android.text.SpannedString
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps a field to maxLength characters, cutting off what is typed or pasted beyond them, and
 * drops the characters NameInputFilter(mode) refuses (mode 1: emoji and other symbols).
 */
class EditTextInputWatcher(
    private val editText: EditText,
    private val maxLength: Int,
    mode: Int
) : TextWatcher {

    private val filter = NameInputFilter(mode)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        // The filter returns null when it drops nothing, and then the text is kept whole; the
        // empty dest and zero offsets only fill parameters it does not read.
        val kept = filter.filter(s, 0, s.length, SpannedString(""), 0, 0) ?: s.toString()
        // For example, with maxLength 10 a paste of 14 characters keeps the first 10.
        val cut = if (kept.length > maxLength) kept.subSequence(0, maxLength) else kept
        // The replacement calls this watcher again, which then finds nothing left to change.
        if (cut.toString() != s.toString()) {
            s.replace(0, s.length, cut)
            editText.setSelection(s.length)
        }
    }
}
