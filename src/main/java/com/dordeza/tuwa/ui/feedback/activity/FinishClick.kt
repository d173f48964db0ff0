/*
 * View click callback that simply finishes the feedback activity it was created with.
 */
package com.dordeza.tuwa.ui.feedback.activity

import android.view.View

// 完成
internal class FinishClick(private val activity: STFeedbackAct) : Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.finish()
    }
}
