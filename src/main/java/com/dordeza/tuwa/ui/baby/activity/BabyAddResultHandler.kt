/*
 * Callback for the add-baby result: it hides the loading HUD first, then on true shows a success
 * toast and calls the activity's onSaveSuccess.
 */
package com.dordeza.tuwa.ui.baby.activity

import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.baby.activity.STBabyInfoAct.Companion.onSaveSuccess

class BabyAddResultHandler(
    private val activity: STBabyInfoAct
) : (Boolean?) -> Unit {

    override fun invoke(it: Boolean?) {
        STHUD.hideLoading()
        if (it!!) {
            STHUD.showToast("添加成功")
            activity.onSaveSuccess()
        }
    }
}
