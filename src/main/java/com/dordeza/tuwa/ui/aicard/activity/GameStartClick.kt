/*
 * Click handler that asks the game activity to load its game data when the start view is tapped.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

class GameStartClick(private val activity: STAICardFunctionGameAct) : (View) -> Unit {
    override fun invoke(v: View) {
        activity.loadGameData()
    }
}
