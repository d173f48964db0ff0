/*
 * Shows the theme-interest part of AiCardFragment's daily report as a vertical list built from the
 * model's list, but only when the model's show flag asks for it.
 */
package com.dordeza.tuwa.ui.aicard.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dordeza.tuwa.data.bean.STAICardThemeInterestReportModel
import com.dordeza.tuwa.ui.aicard.adapter.AiCardMultiTypeAdapter

class ThemeInterestReportCallback(private val fragment: AiCardFragment) :
    (STAICardThemeInterestReportModel?) -> Unit {
    override fun invoke(data: STAICardThemeInterestReportModel?) {
        data?.let {
            // Null data or any show value other than 1 changes nothing, and the views keep their
            // earlier state. Each shown call replaces the layout manager and the adapter.
            if (it.show == 1) {
                fragment.requireBinding().llReportDayTheme.visibility = View.VISIBLE
                fragment.requireBinding().ryReportDayTheme.visibility = View.VISIBLE
                fragment.requireBinding().ryReportDayTheme.layoutManager =
                    LinearLayoutManager(fragment.requireContext())
                fragment.requireBinding().ryReportDayTheme.adapter =
                    AiCardMultiTypeAdapter(
                        3,
                        it.list
                    )
            }
        } ?: kotlin.run {
            return@invoke
        }
    }

}
