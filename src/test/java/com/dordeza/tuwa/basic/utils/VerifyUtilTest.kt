/*
 * Checks the two VerifyUtil rules a child's nickname must pass: its weighted length and its use of
 * symbols.
 */
package com.dordeza.tuwa.basic.utils

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The nickname rules that adding or renaming a child rests on (BabyViewModel.checkBabyInput). */
class VerifyUtilTest {

    @Test
    fun nicknameLengthCountsChineseAsTwo() {
        // Eight Chinese characters weigh 16, which is exactly the limit. Nine weigh 18 and go
        // over, just as 17 ASCII letters do.
        assertFalse(VerifyUtil.isBeyondNumberOfMaxInput("一二三四五六七八"))
        assertTrue(VerifyUtil.isBeyondNumberOfMaxInput("一二三四五六七八九"))
        assertFalse(VerifyUtil.isBeyondNumberOfMaxInput("abcdefghijklmnop"))
        assertTrue(VerifyUtil.isBeyondNumberOfMaxInput("abcdefghijklmnopq"))
    }

    @Test
    fun nicknameSymbolsAreRefusedInBothAlphabets() {
        assertTrue(VerifyUtil.isIncludeSpecialCharacters("小明!"))
        assertTrue(VerifyUtil.isIncludeSpecialCharacters("小明！"))
        // Underscores and digits are not counted as symbols.
        assertFalse(VerifyUtil.isIncludeSpecialCharacters("小明_2"))
    }
}
