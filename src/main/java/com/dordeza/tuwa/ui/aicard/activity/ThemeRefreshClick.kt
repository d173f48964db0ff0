/*
 * Reloads the theme content through the activity's loadTheme when clicked.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

/**
 * 刷新
 *
 */
internal class ThemeRefreshClick(val activity: STAICardFunctionThemeAct): (View) -> Unit {
    override fun invoke(it: View) {
        activity.loadTheme()
    }
}
