/*
 * Closes the pencil case info screen when the back control is tapped.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import android.view.View

/**
 * 页面返回点击事件
 */
class InfoBackClickListener(
    private val activity: PencilcaseInfoActivity
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        activity.finish()
    }
}
