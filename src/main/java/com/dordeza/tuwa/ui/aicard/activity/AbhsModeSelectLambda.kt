/*
 * Handles a tap on the ABHS mode button by styling it as selected and showing the plan picker. It
 * also resets the cut mode button to its unselected look and hides the cut mode tips, the mirror
 * image of CutModeSelectLambda.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.graphics.Color
import android.view.View
import app.binding.CustomBookPlanBinding
import com.dordeza.tuwa.R

class AbhsModeSelectLambda(private val act: STAICardCustomBookPlanAct) : (View) -> Unit {
    override fun invoke(p1: View) {
        val binding = act.binding as CustomBookPlanBinding
        binding.btnAbhsMode.setBackgroundResource(R.drawable.aicard_book_abhs_mode_selected)
        act.binding.btnAbhsMode.setTextColor(Color.parseColor("#9B4E08"))
        act.binding.clPlanPicker.visibility = View.VISIBLE

        // The other mode is reset here so only one button ever looks selected.
        act.binding.btnCutMode.setBackgroundResource(R.drawable.aicard_book_cut_mode_unselected)
        act.binding.btnCutMode.setTextColor(Color.parseColor("#323232"))
        act.binding.tvCutModeTips.visibility = View.GONE
    }
}
