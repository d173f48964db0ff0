/*
 * Ends a rewards load by hiding the loading indicator whatever the outcome, and shows the error
 * view only on failure, while a success changes nothing here.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import com.dordeza.tuwa.basic.utils.hud.STHUD

class StudyRewardsLoadCallback(
    private val activity: STAICardStudyRewardsAct
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        // This runs before the branch, so neither outcome leaves the indicator up.
        STHUD.hideLoading()
        when (success) {
            true -> {

            }
            else -> {
                activity.binding.errorView.visibility = View.VISIBLE
            }
        }
    }
}
