/*
 * Checks that the book can be unlocked, works out the plan id and learning mode, and then starts
 * an add-to-cart task for the current card. Failures go to CartResultFailureHandler.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.aicard.viewmodel.AddToCartTask
import com.dordeza.tuwa.ui.aicard.viewmodel.CartResultFailureHandler
import store.AICardSession

/**
 * 点击解锁绘本
 */
internal class UnlockBookClick(private val owner: STAICardSystemBookDetailAct) :
        (View) -> Unit {
    override fun invoke(it: View) {
        owner.run {
            // Both the book info and the book detail must be present, or the click is ignored.
            if (null == getBookInfo() || null == bookDetail) return@run
            var planId: Long = 0
            var learnProcess = 0
            // A plan is required unless planId is exactly 0. In that case planId and learnProcess
            // both stay 0.
            if (null == getBookInfo()!!.planId || 0L != getBookInfo()!!.planId) {
                if (null == selectedPlan) {
                    STHUD.showToast("请制定学习计划")
                    return@run
                } else {
                    planId = selectedPlan!!.id
                    // learnProcess is 2 while the cut-mode tip is visible, and 1 otherwise.
                    learnProcess = if (binding.tvCutModeTips.visibility == View.VISIBLE) {
                        2
                    } else {
                        1
                    }
                }
            }
            STHUD.showLoading()
            //去解锁
            val bookId = getBookInfo()!!.bookId
            val unlockPrice = bookDetail!!.unlockPrice
            val card = AICardSession.currentAICard
            // Loading was shown above. Without a current card it is hidden again and no request is
            // sent.
            if (card != null) {
                viewModel.launch(
                        AddToCartTask(card, bookId, planId, unlockPrice, learnProcess, viewModel),
                        CartResultFailureHandler(viewModel))
            } else STHUD.hideLoading()
        }
    }
}
