package com.dordeza.tuwa.ui.pencilcase.activity

import android.view.View
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.pencilcase.manager.PencilcaseManager

/** Add test game coins to the current pencil case model. */
class DebugAddCoinsClick(private val activity: PencilcaseDebugActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // Adds a fixed 100 coins per tap and expects a current pencil case to be set.
        PencilcaseManager.currentPencilcase!!.addCoinCount(100)
        STHUD.showToast("游戏金币已增加")
    }
}
