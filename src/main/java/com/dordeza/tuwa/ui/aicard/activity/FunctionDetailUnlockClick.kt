/*
 * Starts buying the shown AI function by adding it to the cart for the current AI card.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.aicard.viewmodel.AddToCartCoroutine
import com.dordeza.tuwa.basic.base.viewmodel.launchRequest
import com.dordeza.tuwa.ui.aicard.viewmodel.ErrorSetFalseLambda
import store.AICardSession

/**
 * 详情点击购买
 *
 */
internal class FunctionDetailUnlockClick(private val activity: STAICardFunctionDetailAct): (View) -> Unit {
    override fun invoke(it: View) {
        // Nothing happens until detail data is loaded, and the loading indicator is not shown
        // either.
        if (activity.detailModel == null) return
        // The loading indicator is shown before the card check, so the no-card branch has to hide
        // it again.
        STHUD.showLoading()
        val viewModel = activity.viewModel3
        val id = activity.detailModel!!.id
        val unlockPrice = activity.detailModel!!.unlockPrice
        //没有当前卡片时不发起购买
        val card = AICardSession.currentAICard ?: return STHUD.hideLoading()
        // Failures of the add-to-cart coroutine report false through ErrorSetFalseLambda.
        viewModel.launchRequest(AddToCartCoroutine(card, id, unlockPrice, viewModel),
                ErrorSetFalseLambda(viewModel))
    }
}
