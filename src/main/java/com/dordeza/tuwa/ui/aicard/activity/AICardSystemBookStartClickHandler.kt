/*
 * Starts saving the shown system book to the current card through CardEditViewModel.saveCard,
 * after choosing a plan id and a cut mode; nothing happens without book info.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.aicard.viewmodel.CardEditViewModel
import session.STAICardSession
import store.AICardSession

class AICardSystemBookStartClickHandler(private val act: STAICardSystemBookDetailAct) : (View) -> Unit {
    override fun invoke(it: View) {
        if (act.getBookInfo() != null) {
            val planId: Long
            val learnCut: Int
            // A planId of exactly 0 skips the plan check and saves with plan 0 and cut mode 0; a
            // null or other planId needs a selected plan.
            if (act.getBookInfo()!!.planId != null && act.getBookInfo()!!.planId == 0L) {
                planId = 0L
                learnCut = 0
            } else {
                val plan = act.selectedPlan
                if (plan == null) {
                    STHUD.showToast("请制定学习计划")
                    return
                }
                planId = plan.id
                // The cut mode is 2 when the cut-mode tip is visible and 1 otherwise.
                learnCut = if (act.binding.tvCutModeTips.visibility == View.VISIBLE) 2 else 1
            }
            STHUD.showLoading()
            (act.viewModel as CardEditViewModel).saveCard(act.getBookInfo()!!.bookId, planId, learnCut, AICardSession.currentAICard?.rid)
        }
    }
}
