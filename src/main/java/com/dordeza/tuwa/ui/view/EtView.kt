/*
 * Combines an edit text with a clear icon inflated from item_et and keeps the icon visible only
 * while the field holds text. Every text change also calls editTextLiveData.j with the new text;
 * the same call receives an empty string before inflation. The setters change the hint, input
 * type, length limit, content and masking of the inner field.
 */
package com.dordeza.tuwa.ui.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.g0_2
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat

class EtView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    val edit: AppCompatEditText
    private val clearImage: ImageView
    var editTextLiveData = g0_2<String>()
    fun setHint(info: String) {
        edit.hint = info
    }

    fun setInputType(input: Int) {
        edit.inputType = input
    }

    /**
     * Replaces all existing input filters with one LengthFilter, so any filter set earlier,
     * including a maxLength from XML, is dropped.
     */
    fun setMaxLength(maxLength: Int) {
        val filters =
            arrayOfNulls<InputFilter>(1)
        filters[0] = InputFilter.LengthFilter(maxLength)
        edit.filters = filters
    }

    fun setText(info: String) {
        edit.setText(info)
    }

    /**
     * false shows characters as typed through HideReturnsTransformationMethod; true masks them
     * with PasswordTransformationMethod.
     */
    fun setPwd(isPwd: Boolean) {
        if (!isPwd) {
            edit.transformationMethod =
                HideReturnsTransformationMethod.getInstance()
        } else {
            edit.transformationMethod =
                PasswordTransformationMethod.getInstance()
        }
    }

    init {
        editTextLiveData.j("")
        val view = LayoutInflater.from(context).inflate(R.layout.item_et, this, true)
        clearImage = view.findViewById(R.id.img_delete)
        edit = view.findViewById(R.id.et)
        // The field starts empty, so the icon starts hidden; after that, onTextChanged keeps it in
        // step, also for text set through setText.
        clearImage.visibility = View.GONE
        edit.addTextChangedListener(
            beforeTextChanged = { _: CharSequence?, start: Int, count: Int, after: Int -> },
            onTextChanged = { s: CharSequence?, start: Int, before: Int, count: Int ->
                if (!s.isNullOrEmpty()) {
                    clearImage.visibility = View.VISIBLE
                } else {
                    clearImage.visibility = View.GONE
                }
                editTextLiveData.j(s.toString())
            },
            afterTextChanged = { s: Editable? -> }
        )
        // Clearing through setText("") fires onTextChanged, which hides the icon and calls
        // editTextLiveData.j with an empty string.
        clearImage.extSetOnClickNoRepeat { edit.setText("") }
    }
}
