/*
 * Finishes the STFeedBackReplyAct it holds each time it is invoked with a view, so it fits where a
 * (View) -> Unit back handler is expected.
 */
package com.dordeza.tuwa.ui.feedback.activity

import android.view.View

class BackClickCallback(private val activity: STFeedBackReplyAct) : Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.finish()
    }
}
