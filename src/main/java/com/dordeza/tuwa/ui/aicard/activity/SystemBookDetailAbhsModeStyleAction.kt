/*
 * Click handler that styles the book detail screen for the abhs mode. It marks that button as
 * selected, marks the cut-mode button as unselected, shows the plan picker and hides the cut-mode
 * tips.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.graphics.Color
import android.view.View
import com.dordeza.tuwa.R

internal class SystemBookDetailAbhsModeStyleAction(
    private val activity: STAICardSystemBookDetailAct
) : (View) ->Unit {

    override fun invoke(view: View) {
        activity.binding.btnAbhsMode
            .setBackgroundResource(R.drawable.aicard_book_abhs_mode_selected)
        // The cut-mode handler uses the same two colours the other way round, so the buttons
        // always show opposite states.
        activity.binding.btnAbhsMode.setTextColor(Color.parseColor("#9B4E08"))
        // The plan picker is visible only in this mode. The cut-mode handler hides it again.
        activity.binding.clPlanPicker.setVisibility(View.VISIBLE)
        activity.binding.btnCutMode
            .setBackgroundResource(R.drawable.aicard_book_cut_mode_unselected)
        activity.binding.btnCutMode.setTextColor(Color.parseColor("#323232"))
        activity.binding.tvCutModeTips.setVisibility(View.GONE)
    }

}
