/*
 * View click callback that starts the feedback submission for the activity it holds.
 */
package com.dordeza.tuwa.ui.feedback.activity

import android.view.View

// 提交
internal class SubmitClick(private val activity: STFeedbackAct) : Function1<View, Unit> {
    override fun invoke(view: View) {
        STFeedbackAct.submitFeedback(activity)
    }
}
