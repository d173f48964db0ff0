/*
 * Submits today's score from the rewards seek bar. It logs the value, shows loading, and launches
 * the submit work on the image list view model with an error handler.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import app.binding.AicardStudyRewardsBinding
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.basic.utils.log.LogUtil
import com.dordeza.tuwa.data.bean.STMyAICardModel
import com.dordeza.tuwa.ui.aicard.viewmodel.ImageListViewModel
import com.dordeza.tuwa.ui.aicard.viewmodel.ResetFlagOnErrorHandler
import com.dordeza.tuwa.ui.aicard.viewmodel.SubmitTodayScoreLambda

class SubmitScoreClickLambda(private val act: STAICardStudyRewardsAct) : (View) -> Unit {
    override fun invoke(p1: View) {
        val binding = act.binding as AicardStudyRewardsBinding
        LogUtil.d("当前分数：" + binding.todayScoreSeekBar.progress)
        STHUD.showLoading()

        val vm = act.viewModel as ImageListViewModel
        val progress: Int = act.binding.todayScoreSeekBar.progress
        // If there is no current card, the loading indicator is hidden and nothing is submitted.
        val currentAICard: STMyAICardModel = store.AICardSession.currentAICard ?: return STHUD.hideLoading()
        // The progress was read once above, so moving the seek bar later does not change this
        // submission.
        vm.launch(
            SubmitTodayScoreLambda(vm, currentAICard, progress),
            ResetFlagOnErrorHandler(vm)
        )
    }
}
