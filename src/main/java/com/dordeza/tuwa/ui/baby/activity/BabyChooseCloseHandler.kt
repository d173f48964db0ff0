/*
 * Acts as the click listener for the baby-choose screen and finishes the activity, whichever view
 * was tapped.
 */
package com.dordeza.tuwa.ui.baby.activity

import android.view.View

/**
 * 选择孩子页面点击后关闭页面
 */
internal class BabyChooseCloseHandler(private val act: STBabyChooseAct) : Function1<View, Unit> {
    override fun invoke(it: View) {
        with(act) {
            finish()
        }
    }
}
