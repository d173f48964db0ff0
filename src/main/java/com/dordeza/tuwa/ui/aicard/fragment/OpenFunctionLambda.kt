/*
 * Click handler that ignores the clicked view and opens STAICardFunctionAct from the given
 * fragment through navigateTo.
 */
package com.dordeza.tuwa.ui.aicard.fragment

import android.view.View
import com.dordeza.tuwa.basic.base.fragment.navigateTo
import com.dordeza.tuwa.ui.aicard.activity.STAICardFunctionAct

class OpenFunctionLambda(private val fragment: StudyMachineHomeFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        navigateTo(fragment,STAICardFunctionAct::class.java)
    }

}
