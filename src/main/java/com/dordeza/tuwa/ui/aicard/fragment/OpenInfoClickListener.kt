/*
 * Click handler that ignores the clicked view and asks the home fragment to navigate to
 * STAICardInfoAct.
 */
package com.dordeza.tuwa.ui.aicard.fragment

import android.view.View
import com.dordeza.tuwa.ui.aicard.activity.STAICardInfoAct

class OpenInfoClickListener(
    private val fragment: StudyMachineHomeFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.navigateTo(STAICardInfoAct::class.java)
    }
}
