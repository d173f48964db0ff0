/*
 * Checks EditTextUtil's filter helpers on a plain EditText under Robolectric. A second
 * setMaxLength replaces the first length limit and keeps the name filter. The name filter drops
 * symbols, underscores and spaces. setupInput's filter removes emoji, with their skin-tone
 * modifier, while keeping Chinese punctuation and ASCII text.
 */
package edittext

import android.app.Application
import android.text.InputFilter
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The field rules that naming a child, a word book or a student and writing feedback rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditTextUtilTest {

    /**
     * JUnit makes a new instance for each test method, so each test starts with a fresh EditText
     * and no filters from another test.
     */
    private val editText = EditText(RuntimeEnvironment.getApplication())

    @Test
    fun maxLengthReplacesTheEarlierLimitAndKeepsOtherFilters() {
        EditTextUtil.applyInputFilter(editText)
        EditTextUtil.setMaxLength(editText, 5)
        EditTextUtil.setMaxLength(editText, 16)

        assertEquals(1, editText.filters.count { it is InputFilter.LengthFilter })
        assertTrue(editText.filters.any { it is NameInputFilter })
        // The text has 18 characters, and the single limit of 16 keeps the first 16.
        editText.setText("一二三四五六七八九十一二三四五六七八")
        assertEquals(16, editText.text.length)
    }

    @Test
    fun nameFilterKeepsOnlyLettersAndDigits() {
        EditTextUtil.setMaxLength(editText, 16)
        EditTextUtil.setInputFilter(editText, NameInputFilter())
        editText.setText("小明_2! ab")
        assertEquals("小明2ab", editText.text.toString())
    }

    @Test
    fun emojiFilterDropsOnlyEmoji() {
        EditTextUtil.setupInput(editText)
        // 👍🏻 is an emoji with a skin-tone modifier; both code points must go, while the space
        // before it stays.
        editText.setText("好的😀，ok! 👍🏻")
        assertEquals("好的，ok! ", editText.text.toString())
    }
}
