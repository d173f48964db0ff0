/*
 * Shows today's study score once it arrives. It hides the loading indicator first in every case. A
 * null model then shows the built-in score setup layout, and a non-null one shows the result
 * layout with the score text.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardStudyTodayScoreModel

/**
 * Study score observer.
 *
 * @property activity 监听学习得分
 */
class StudyScoreObserver(
    private val activity: STAICardStudyRewardsAct
) :
    (STAICardStudyTodayScoreModel?) -> Unit {
    override fun invoke(scoreModel: STAICardStudyTodayScoreModel?) {
        STHUD.hideLoading()
        // The setup and result layouts are always switched together, so exactly one of them is
        // visible.
        if (scoreModel == null) {
            // 无数据显示内置
            activity.binding.scoreSetLayout.visibility = View.VISIBLE
            activity.binding.scoreResultLayout.visibility = View.GONE
        } else {
            // 显示数据
            activity.binding.scoreSetLayout.visibility = View.GONE
            activity.binding.scoreResultLayout.visibility = View.VISIBLE
            activity.binding.scoreText.text = scoreModel.score
        }
    }
}
