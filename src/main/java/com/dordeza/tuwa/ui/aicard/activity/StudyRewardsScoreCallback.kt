/*
 * Handles the result of submitting today's score. On true it swaps the score input for the result
 * view, which shows the seek bar's current value. On false it shows a retry toast.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import com.dordeza.tuwa.basic.utils.hud.STHUD

internal class StudyRewardsScoreCallback(private val act: STAICardStudyRewardsAct) : (Boolean?) -> Unit {
    override fun invoke(result: Boolean?) {
        STHUD.hideLoading()
        if (result!!) {
            act.binding.scoreSetLayout.visibility = View.GONE
            act.binding.scoreResultLayout.visibility = View.VISIBLE
            act.binding.scoreText.text = act.binding.todayScoreSeekBar.progress.toString()
        } else {
            STHUD.showToast("打分失败，请重试")
        }
    }
}
