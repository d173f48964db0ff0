/*
 * Click handler that ignores the clicked view and asks the home fragment to navigate to
 * STAICardStudyRewardsAct.
 */
package com.dordeza.tuwa.ui.aicard.fragment

import android.view.View
import com.dordeza.tuwa.ui.aicard.activity.STAICardStudyRewardsAct

class OpenStudyRewardsClickListener(
    private val fragment: StudyMachineHomeFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.navigateTo(STAICardStudyRewardsAct::class.java)
    }
}
