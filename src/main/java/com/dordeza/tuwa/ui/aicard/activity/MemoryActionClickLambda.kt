/*
 * Click handler that calls the memory activity's loadMemoryData and ignores the clicked view.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View

class MemoryActionClickLambda(private val act: STAICardFunctionMemoryAct) : (View) -> Unit {
    override fun invoke(p1: View) {
        act.loadMemoryData()
    }
}
