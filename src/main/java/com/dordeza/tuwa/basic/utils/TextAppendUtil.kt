/*
 * Joins text sections into one TextView text and makes the coloured ones clickable. create empties
 * the list so one builder can be reused, addSection calls append in order, and init renders the
 * text and attaches the listener.
 */
package com.dordeza.tuwa.basic.utils

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * Builds a text from sections. A section given a colour is shown in it and is clickable: a click
 * reports the section's text and its index among all sections, counted from 0.
 */
class TextAppendUtil {

    interface OnClickMsgListener {
        fun onClick(msg: String?, index: Int)
    }

    private class Section(val text: String, val color: Int?)

    private val sections = mutableListOf<Section>()

    fun create(): TextAppendUtil {
        sections.clear()
        return this
    }

    fun addSection(text: String): TextAppendUtil {
        sections.add(Section(text, null))
        return this
    }

    fun addSection(text: String, color: Int): TextAppendUtil {
        sections.add(Section(text, color))
        return this
    }

    /** Puts the sections into textView; a null view is left alone. */
    fun init(textView: TextView?, listener: OnClickMsgListener?) {
        if (textView == null) return
        val builder = SpannableStringBuilder()
        // index counts every section, coloured or not. With "Read ", "Terms" (coloured), " and "
        // and "Privacy" (coloured), a tap on Privacy reports index 3.
        sections.forEachIndexed { index, section ->
            val start = builder.length
            builder.append(section.text)
            val color = section.color ?: return@forEachIndexed
            // The span runs from the length before this section was appended to the length after,
            // so it covers exactly this section's text.
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener?.onClick(section.text, index)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                    // Draws the section in its colour without the default link underline.
                    ds.isUnderlineText = false
                }
            }, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = builder
        // A ClickableSpan receives taps only with a link movement method, and the transparent
        // highlight hides the press colour.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
    }
}
