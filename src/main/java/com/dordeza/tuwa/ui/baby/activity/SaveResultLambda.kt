/*
 * Always hides the HUD; true toasts success and runs onSaveSuccess, false stops there, and null
 * throws at the !!.
 */
package com.dordeza.tuwa.ui.baby.activity

import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.baby.activity.STBabyInfoAct.Companion.onSaveSuccess

class SaveResultLambda(val activity: STBabyInfoAct) : (Boolean?) -> Unit {

    override fun invoke(it: Boolean?) {
        STHUD.hideLoading()
        if (it!!) {
            STHUD.showToast("保存成功")
            activity.onSaveSuccess()
        }
    }
}
