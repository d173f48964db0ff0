/*
 * Save click for adding a baby. It closes the keyboard, copies the name field into baby.nickname,
 * and, if checkBabyInput accepts the baby, shows loading and launches addBabyRequest with
 * onAddBabyError as the failure handler.
 */
package com.dordeza.tuwa.ui.baby.activity

import android.view.View

import com.dordeza.tuwa.basic.utils.STUtil
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.baby.viewmodel.addBabyRequest
import com.dordeza.tuwa.ui.baby.viewmodel.onAddBabyError

class SaveBabyInfoClick(
    private val activity: STBabyInfoAct
) : (View) -> Unit {

    override fun invoke(it: View) {
        activity.run {
            STUtil.closeSoftKeyboard()
            // The nickname is copied before validation, so checkBabyInput sees the name as it is
            // currently typed.
            baby.nickname = binding.etBabyName.text.toString()
            // takeIf yields null when validation fails, so nothing is launched and no loading HUD
            // appears.
            viewModel
                .takeIf { it.checkBabyInput(baby) }
                ?.let {
                    STHUD.showLoading()
                    it.launch(
                        { it.addBabyRequest(baby) },
                        { e -> it.onAddBabyError(e) },
                        showErrorToast = true
                    )
                }
        }
    }
}
