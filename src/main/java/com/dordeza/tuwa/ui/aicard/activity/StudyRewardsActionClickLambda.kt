/*
 * Click handler that calls the study rewards activity's submitRewards and ignores the clicked
 * view.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

class StudyRewardsActionClickLambda(private val act: STAICardStudyRewardsAct) : (View) -> Unit {
    override fun invoke(p1: View) {
        act.submitRewards()
    }
}
