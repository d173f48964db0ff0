/*
 * When the result is true, starts the activity's pull-to-refresh and then passes false to
 * AICardSession.saveSuccessEvent; a false result does nothing.
 */
package com.dordeza.tuwa.ui.aicard.activity

import store.AICardSession

class CustomBookLoadHandler(private val activity: STAICardCustomBookAct) : (Boolean?) -> Unit {
    override fun invoke(isSuccess: Boolean?) {
        if (isSuccess!!) {
            activity.binding.refreshLayout.autoRefresh()
            AICardSession.saveSuccessEvent.k(false)
        }
    }
}
