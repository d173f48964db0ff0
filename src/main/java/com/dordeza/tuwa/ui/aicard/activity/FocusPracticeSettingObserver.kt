/*
 * Observer for the focus-practice setting load, which hides the loading HUD and then either shows
 * the error view or fills in the focus switch.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardFunctionFocusPracticeSettingModel

internal class FocusPracticeSettingObserver(
    private val activity: STAICardFunctionFocusAct
) : (STAICardFunctionFocusPracticeSettingModel?) -> Unit {

    override fun invoke(model: STAICardFunctionFocusPracticeSettingModel?) {
        // The HUD is hidden before the branch so it goes away whether the load succeeded or not.
        STHUD.hideLoading()
        // The value shown comes from the view model's deleteState through d(), not from the
        // observed argument.
        val data = activity.viewModel.deleteState.d()
        // A null value counts as a failed load, so the error view is shown and the switch is left
        // untouched.
        if (data == null) {
            activity.binding.clErrorView.setVisibility(View.VISIBLE)
        } else {
            activity.binding.clErrorView.setVisibility(View.GONE)
            activity.binding.switchFocusStatus.setSwitch(data.isOpenFocusPractice())
        }
    }

}
