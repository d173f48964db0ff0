/*
 * Decides, code point by code point, which typed or pasted characters a name field keeps. It
 * returns null to accept the input unchanged, or else the text with refused characters removed.
 * Any mode other than 1 behaves as mode 0.
 */
package edittext

import android.text.InputFilter
import android.text.Spanned

/**
 * Input filter for names. Mode 0 keeps only letters and digits (Chinese characters included);
 * mode 1 only drops emoji and other symbol characters.
 */
class NameInputFilter(private val mode: Int = 0) : InputFilter {

    override fun filter(
        source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        val text = source.subSequence(start, end).toString()
        val kept = StringBuilder()
        var i = 0
        // Walking by code point keeps both chars of a character outside the basic plane together,
        // so most emoji are kept or dropped whole.
        while (i < text.length) {
            val codePoint = text.codePointAt(i)
            if (accepts(codePoint)) {
                kept.appendCodePoint(codePoint)
            }
            i += Character.charCount(codePoint)
        }
        // null keeps the input as typed
        return if (kept.length == text.length) null else kept.toString()
    }

    private fun accepts(codePoint: Int): Boolean {
        if (mode == 1) {
            return !isEmoji(codePoint)
        }
        return Character.isLetterOrDigit(codePoint)
    }

    private fun isEmoji(codePoint: Int): Boolean {
        val type = Character.getType(codePoint)
        // Supplementary letters and digits, such as rarer Chinese characters, are kept.
        // Supplementary symbols, OTHER_SYMBOL characters in any plane and lone surrogates are
        // dropped.
        return Character.isSupplementaryCodePoint(codePoint) && !Character.isLetterOrDigit(codePoint) ||
                type == Character.OTHER_SYMBOL.toInt() || type == Character.SURROGATE.toInt() ||
                codePoint == 0xFE0F || codePoint == 0x200D
    }
}
