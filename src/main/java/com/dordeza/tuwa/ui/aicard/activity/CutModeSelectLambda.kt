/*
 * Handles a tap on the cut mode button by styling it as selected and showing its tips. It then
 * styles the ABHS mode button as unselected and hides the plan picker.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.graphics.Color
import android.view.View
import app.binding.CustomBookPlanBinding
import com.dordeza.tuwa.R

class CutModeSelectLambda(private val act: STAICardCustomBookPlanAct) : (View) -> Unit {
    override fun invoke(p1: View) {
        val binding = act.binding as CustomBookPlanBinding
        binding.btnCutMode.setBackgroundResource(R.drawable.aicard_book_cut_mode_selected)
        act.binding.btnCutMode.setTextColor(Color.parseColor("#9B4E08"))
        act.binding.tvCutModeTips.visibility = View.VISIBLE

        act.binding.btnAbhsMode.setBackgroundResource(R.drawable.aicard_book_abhs_mode_unselected)
        act.binding.btnAbhsMode.setTextColor(Color.parseColor("#323232"))
        // With this and AbhsModeSelectLambda, the plan picker is visible only while ABHS mode is
        // styled as selected.
        act.binding.clPlanPicker.visibility = View.GONE
    }
}
