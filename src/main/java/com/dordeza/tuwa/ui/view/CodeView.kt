/*
 * Inflates item_code into itself and shows a single text, which setCode replaces with the given
 * string.
 */
package com.dordeza.tuwa.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.dordeza.tuwa.R

class CodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    private val codeText: TextView =
        LayoutInflater.from(context).inflate(R.layout.item_code, this, true)
            .findViewById(R.id.et_code)

    fun setCode(number: String) {
        codeText.text = number
    }
}
