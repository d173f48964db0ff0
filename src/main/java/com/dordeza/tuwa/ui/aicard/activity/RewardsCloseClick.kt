/*
 * Click handler that closes the rewards history screen by finishing its activity.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

class RewardsCloseClick(private val activity: STAICardRewardsHistoryAct) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }

}
