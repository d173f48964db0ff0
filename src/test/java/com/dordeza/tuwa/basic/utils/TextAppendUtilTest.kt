/*
 * Checks TextAppendUtil's builder: sections are appended in order, and init writes them into a
 * TextView. Only sections given a colour get a ClickableSpan, which reports its text and its
 * section index to the listener. A new create discards earlier sections, and init with a null view
 * changes nothing that the test can see.
 */
package com.dordeza.tuwa.basic.utils

import android.app.Application
import android.graphics.Color
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The agreement links on the login and about screens: coloured sections are the clickable ones. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextAppendUtilTest {

    @Test
    fun colouredSectionsReportTheirTextAndIndex() {
        val textView = TextView(RuntimeEnvironment.getApplication())
        val clicks = mutableListOf<Pair<String?, Int>>()
        TextAppendUtil()
            .create()
            .addSection("《隐私政策》", Color.BLUE)
            .addSection("与")
            .addSection("《用户协议》", Color.BLUE)
            .init(textView, object : TextAppendUtil.OnClickMsgListener {
                override fun onClick(msg: String?, index: Int) {
                    clicks.add(msg to index)
                }
            })

        assertEquals("《隐私政策》与《用户协议》", textView.text.toString())
        val text = textView.text as Spanned
        // Spans are sorted by start so the click order follows the text.
        val spans = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        assertEquals(2, spans.size)
        // The second span starts at 7: 《隐私政策》 is 6 characters and 与 is 1.
        assertEquals(7, text.getSpanStart(spans[1]))
        spans.forEach { it.onClick(textView) }
        // Indexes count every section added, so the uncoloured 与 takes index 1 and the links
        // report 0 and 2.
        assertEquals(listOf<Pair<String?, Int>>("《隐私政策》" to 0, "《用户协议》" to 2), clicks)
    }

    @Test
    fun createStartsOverAndANullViewIsLeftAlone() {
        val util = TextAppendUtil().create().addSection("旧", Color.RED)
        // A null view with a null listener must not throw.
        util.init(null, null)
        val textView = TextView(RuntimeEnvironment.getApplication())
        util.create().addSection("新").init(textView, null)
        assertEquals("新", textView.text.toString())
        // A section added with no colour gets no clickable span.
        assertEquals(0, (textView.text as Spanned).getSpans(0, 1, ClickableSpan::class.java).size)
    }
}
