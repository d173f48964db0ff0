/*
 * Click handler that opens STAICardRewardsHistoryAct and ignores the clicked view.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

class OpenRewardsHistoryLambda(private val activity: STAICardStudyRewardsAct) : (View) -> Unit {
    override fun invoke(v: View) {
        activity.openActivity(STAICardRewardsHistoryAct::class.java)
    }
}
