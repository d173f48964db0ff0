/*
 * Click handler that styles the book detail screen for cut mode. It selects the cut button, shows
 * its tips, deselects the abhs button and hides the plan picker.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.graphics.Color
import android.view.View
import com.dordeza.tuwa.R

internal class SystemBookDetailCutModeStyleAction(
    private val activity: STAICardSystemBookDetailAct
) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.binding.btnCutMode
            .setBackgroundResource(R.drawable.aicard_book_cut_mode_selected)
        activity.binding.btnCutMode.setTextColor(Color.parseColor("#9B4E08"))
        // The tips and the plan picker are swapped the other way in the abhs handler, so only one
        // of them is visible at a time.
        activity.binding.tvCutModeTips.setVisibility(View.VISIBLE)
        activity.binding.btnAbhsMode
            .setBackgroundResource(R.drawable.aicard_book_abhs_mode_unselected)
        activity.binding.btnAbhsMode.setTextColor(Color.parseColor("#323232"))
        activity.binding.clPlanPicker.setVisibility(View.GONE)
    }

}
