/*
 * Checks user input strings against character classes and measures their weighted length. Length
 * counts each char below 128 as 1 and every other char as 2. Each method compiles its own pattern
 * on every call, and the regex-based checks match the whole string unless they use find.
 */
package com.dordeza.tuwa.basic.utils

import java.util.regex.Pattern

object VerifyUtil {
    /**
     * 字母
     */
    private const val LETTER_REGEX = "[a-zA-Z]+"

    /**
     * 数字
     */
    private const val DIGIT_REGEX = "[0-9]+"

    /**
     * 包含数字
     */
    private const val CONTAIN_DIGIT_REGEX = ".*[0-9].*"

    /**
     * 包含字母
     */
    private const val CONTAIN_LETTER_REGEX = ".*[a-zA-Z].*"

    /**
     * 只有字母和数字
     */
    private const val LETTER_DIGIT_REGEX = "^[a-z0-9A-Z]+$"

    /**
     * 只有中文、字母和数字
     */
    private const val CHINESE_LETTER_DIGIT_REGEX = "^[a-z0-9A-Z\u4e00-\u9fa5]+$"

    /**
     * 中文字符
     */
    private const val CHINESE_REGEX = "[\u4e00-\u9fa5]"

    /**
     * 中文或字母
     *
     */
    private const val CHINESE_LETTER_REGEX = "([\u4e00-\u9fa5]+|[a-zA-Z]+)"

    /**
     * 判断输入框个数
     * 输入限制16个字符一个英文或数字算一个字符，中文算两个字符
     */
    fun isBeyondNumberOfMaxInput(content: String): Boolean {
        // For example, "ab中文" counts 1+1+2+2 = 6. The result is true only above 16, so eight
        // Chinese characters (16) still pass and nine do not.
        var count = 0
        for (i in 0 until content.length) (if (content[i] < 128.toChar()) count++ else count += 2)
        return count > 16
    }

    /**
     * 判断是否为中文字符
     *
     * @param str 字符串
     */
    fun isChinese(str: String): Boolean {
        // Each char is tested alone against the 4e00–9fa5 range. An empty string returns true
        // because the loop never runs.
        val p = Pattern.compile(CHINESE_REGEX)
        for (i in str.indices) if (!p.matcher(
                str[i].toString()
            ).find()
        ) return false
        return true
    }

    /**
     * 验证中文、字母和数字
     *
     * @param passengerName 乘客姓名
     * @return 验证结果
     */
    fun checkChineseLetter(passengerName: String): Boolean {
        // matches needs the whole string to fit and the + needs at least one char, so "" fails.
        val p = Pattern.compile(CHINESE_LETTER_DIGIT_REGEX)
        val m = p.matcher(passengerName)
        return m.matches()
    }

    /**
     * 判断文字字符统计长度中文计算2个长度
     *
     * @return int
     */
    fun judgeTextLength(text: String): Int {
        if(text.isEmpty()){return 0}
        var len = 0
        // Each UTF-16 char counts separately, so a surrogate pair adds 4.
        for (i in 0 until text.length) len = if (text[i] < 128.toChar()) len + 1 else len + 2
        return len
    }

    //是否为字母或数字
    fun isLetterDigit(str: String): Boolean {
        return Regex(LETTER_DIGIT_REGEX).matches(str)
    }

    //检查姓名  中文与·
    fun verifyName(str: String): Boolean {
        // A name with a dot must have exactly one · or • between two non-empty runs of Chinese
        // characters. Otherwise every char must be Chinese.
        val p = if (str.contains("·") || str.contains("•")) {
            Pattern.compile("^[\\u4e00-\\u9fa5]+[·•][\\u4e00-\\u9fa5]+$")
        } else {
            Pattern.compile("^[\\u4e00-\\u9fa5]+$")
        }

        val m = p.matcher(str)
        return m.matches()

    }

    //是否只包含中文、字母或数字
    fun isLetterDigitOrChinese(str: String): Boolean {
        return Regex(CHINESE_LETTER_DIGIT_REGEX).matches(str)
    }

    //判断是否包含特殊符号
    fun isIncludeSpecialCharacters(editText: String): Boolean {
        // find reports true if any listed ASCII or full-width symbol appears anywhere. Spaces, the
        // ASCII hyphen and the underscore are not in the set.
        val compile = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]")
        val matcher = compile.matcher(editText)
        return matcher.find()
    }
}
