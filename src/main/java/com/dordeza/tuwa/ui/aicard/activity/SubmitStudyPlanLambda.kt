/*
 * Click handler that submits card settings through CardEditViewModel.saveCard. It passes the book
 * id, a plan id, a cut mode and the push device's rid, and shows loading just before the call.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import app.binding.CustomBookPlanBinding
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.aicard.viewmodel.CardEditViewModel

class SubmitStudyPlanLambda(private val activity: STAICardCustomBookPlanAct) :
    (View) -> Unit {
    override fun invoke(v: View) {
        val book = activity.customBook
        // A book with planId 0 sends plan 0 and cut 0. Otherwise a chosen bookPlan is required,
        // and without one a toast shows and the handler returns before loading appears.
        val (bookId, cut) = if (book.planId == 0L) {
            0L to 0
        } else {
            val planId = activity.bookPlan?.id ?: let {
                STHUD.showToast("请制定学习计划")
                return
            }
            // Cut mode is 2 while the cut-mode tips are visible, otherwise 1.
            planId to if ((activity.binding as CustomBookPlanBinding).tvCutModeTips.visibility == View.VISIBLE) 2 else 1
        }
        STHUD.showLoading()
        (activity.viewModel as CardEditViewModel).saveCard(
            book.id,
            bookId,
            cut,
            activity.pushDevice!!.rid
        )
    }
}
