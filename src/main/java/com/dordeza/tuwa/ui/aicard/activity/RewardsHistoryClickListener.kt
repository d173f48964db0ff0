/*
 * Click handler that asks STAICardRewardsHistoryAct to load its rewards through loadRewards.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

/**
 * 奖励记录页点击监听器
 * 作用：点击后调用STAICardRewardsHistoryAct的loadRewards
 */
class RewardsHistoryClickListener(private val act: STAICardRewardsHistoryAct) : (View) -> Unit {
    override fun invoke(it: View) {
        act.loadRewards()
    }

}
