/*
 * Callback for the delete-baby result: it hides the loading HUD, then on true shows a
 * deletion-success toast and calls the activity's onSaveSuccess.
 */
package com.dordeza.tuwa.ui.baby.activity

import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.baby.activity.STBabyInfoAct.Companion.onSaveSuccess

class BabyDeleteResultHandler(
    private val activity: STBabyInfoAct
) : (Boolean?) -> Unit {

    override fun invoke(it: Boolean?) {
        STHUD.hideLoading()
        if (it!!) {
            STHUD.showToast("删除成功")
            activity.onSaveSuccess()
        }
    }
}
