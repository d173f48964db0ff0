/*
 * View click callback that opens the feedback reply screen, using the held feedback activity as
 * the launching context.
 */
package com.dordeza.tuwa.ui.feedback.activity

import android.view.View
import com.dordeza.tuwa.basic.base.activity.BaseActivity

// 打开反馈回复页面
internal class OpenReplyClick(private val activity: STFeedbackAct) : Function1<View, Unit> {
    override fun invoke(view: View) {
        BaseActivity.startActivity(activity, STFeedBackReplyAct::class.java)
    }
}
