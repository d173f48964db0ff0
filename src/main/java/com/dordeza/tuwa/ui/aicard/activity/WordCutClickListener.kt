/*
 * Click handler that asks STAICardFunctionWordCutAct to reload its study data through
 * loadStudyData.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

/**
 * 点击监听器
 * 作用：点击后调用STAICardFunctionWordCutAct的loadStudyData
 */
class WordCutClickListener(private val act: STAICardFunctionWordCutAct) : (View) -> Unit {
    override fun invoke(it: View) {
        act.loadStudyData()
    }
}
