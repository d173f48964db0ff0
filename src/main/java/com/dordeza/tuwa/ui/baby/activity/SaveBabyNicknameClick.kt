/*
 * Save click for editing an existing baby. It copies the typed name into baby.nickname and, when
 * checkBabyInput passes, shows loading and launches updateBabyRequest, with a ResetLoadingLambda
 * handling failures.
 */
package com.dordeza.tuwa.ui.baby.activity

import android.view.View

import com.dordeza.tuwa.basic.utils.STUtil
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.baby.viewmodel.ResetLoadingLambda
import com.dordeza.tuwa.ui.baby.viewmodel.updateBabyRequest

class SaveBabyNicknameClick(
    private val activity: STBabyInfoAct
) : (View) -> Unit {

    override fun invoke(it: View) {
        activity.run {
            STUtil.closeSoftKeyboard()
            // The nickname is assigned before the check, so validation and the update request both
            // use the text currently in the field.
            baby.nickname = binding.etBabyName.text.toString()
            // A failed check makes takeIf return null, which skips the loading HUD and the request
            // entirely.
            viewModel
                .takeIf { it.checkBabyInput(baby) }
                ?.let {
                    STHUD.showLoading()
                    it.launch(
                        { it.updateBabyRequest(baby) },
                        ResetLoadingLambda(it),
                        showErrorToast = true
                    )
                }
        }
    }
}
