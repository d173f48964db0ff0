/*
 * Click handler that finishes STAICardFunctionGameAct, whatever view it is attached to.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

/**
 * 游戏设置页面关闭按钮监听器
 * 作用：监听关闭按钮点击，关闭当前Act
 */
class GameActCloseClickListener(private val act: STAICardFunctionGameAct) : (View) -> Unit {
    override fun invoke(it: View) {
        act.finish()
    }
}
