/*
 * Submits the shown function to the device. When a detail model is present, it shows loading and,
 * if a card is bound, launches a push request with the card and the detail's id, with a separate
 * coroutine handling errors.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import com.dordeza.tuwa.basic.base.viewmodel.launchRequest
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.aicard.viewmodel.PushFunctionErrorCoroutine
import com.dordeza.tuwa.ui.aicard.viewmodel.PushFunctionToDeviceCoroutine
import store.AICardSession

class FunctionDetailSubmitClick(private val act: STAICardFunctionDetailAct) : (View) -> Unit {
    override fun invoke(it: View) {
        // Without a detail model the click does nothing, and no loading indicator appears.
        if (act.detailModel != null) {
            STHUD.showLoading()
            val viewModel = act.viewModel3
            val id = act.detailModel!!.id
            // Only push when a card is bound
            AICardSession.currentAICard?.let { card ->
                viewModel.launchRequest(
                    PushFunctionToDeviceCoroutine(viewModel, card, id),
                    PushFunctionErrorCoroutine(viewModel)
                )
            } ?: STHUD.hideLoading()
        }
    }

}
