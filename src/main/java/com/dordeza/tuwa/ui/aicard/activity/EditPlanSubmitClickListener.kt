/*
 * Submit handler for an edited book plan. With a plan chosen and a card bound in the session, it
 * shows loading and launches the plan update for that card, push id and plan id. Without a plan it
 * does nothing, and without a card it hides loading again.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.aicard.viewmodel.ResetPlanOnError
import com.dordeza.tuwa.ui.aicard.viewmodel.UpdateBookPlan
import store.AICardSession

internal class EditPlanSubmitClickListener(private val act: STAICardEditPlanAct) : (View) -> Unit {
    override fun invoke(view: View) {
        if (act.planModel == null) {
            return
        }
        STHUD.showLoading()
        val viewModel = act.viewModel
        // Throws if the intent carries no book info; the plan's !! holds because of the null check
        // above.
        val pushId = act.getBookInfoFromIntent()!!.pushId
        val planId = act.planModel!!.id
        // Only push the plan when a card is currently bound
        val card = AICardSession.currentAICard
        if (card != null) {
            viewModel.launch(
                UpdateBookPlan(viewModel, card, pushId, planId),
                ResetPlanOnError(viewModel)
            )
        } else STHUD.hideLoading()
    }
}
