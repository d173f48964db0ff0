/*
 * Closes the loading HUD, then shows the day's general study items in a three-column grid, or an
 * empty-state text when the list is empty. A null list is treated as a failed fetch: only a toast
 * is shown and the views are left as they were.
 */
package com.dordeza.tuwa.ui.aicard.fragment

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardStudyGeneralModel
import com.dordeza.tuwa.ui.aicard.adapter.AiCardMultiTypeAdapter

class GeneralReportCallback(private val fragment: AiCardFragment) :
    (List<STAICardStudyGeneralModel>?) -> Unit {
    override fun invoke(data: List<STAICardStudyGeneralModel>?) {
        STHUD.hideLoading()
        data?.let { dta ->
            if (dta.isEmpty()) {
                fragment.requireBinding().ryReportDayGeneral.visibility = View.GONE
                fragment.requireBinding().tvReportDayGeneralEmpty.visibility = View.VISIBLE
            } else {
                fragment.requireBinding().ryReportDayGeneral.visibility = View.VISIBLE
                fragment.requireBinding().tvReportDayGeneralEmpty.visibility = View.GONE
                // The layout manager and adapter are replaced on every non-empty call, so a
                // repeated result rebuilds the grid rather than adding to it.
                fragment.requireBinding().ryReportDayGeneral.layoutManager =
                    GridLayoutManager(
                        fragment.requireContext(),
                        3
                    )
                fragment.requireBinding().ryReportDayGeneral.adapter =
                    AiCardMultiTypeAdapter(
                        2,
                        dta
                    )
            }
        } ?: kotlin.run {
            STHUD.showToast("获取失败")
            return@invoke
        }
    }

}
