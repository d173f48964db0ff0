/*
 * Shows the theme-interest section of an AICardStudyFragment only when a non-null result has show
 * equal to 1. It makes the title layout and the list visible, then gives the list a vertical
 * LinearLayoutManager and an AiCardMultiTypeAdapter over result.list. Any other result leaves the
 * section as it was.
 */
package com.dordeza.tuwa.ui.aicard.fragment

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.dordeza.tuwa.data.bean.STAICardThemeInterestReportModel
import com.dordeza.tuwa.ui.aicard.adapter.AiCardMultiTypeAdapter

/**
 * 数据观察
 */
class ThemeInterestObserver2(private val fragment: AICardStudyFragment) : (STAICardThemeInterestReportModel?) -> Unit {

    override fun invoke(result: STAICardThemeInterestReportModel?) {
        if (result == null) return
        if (result.show == 1) {
            fragment.requireBinding().llReportTotalTheme.visibility = View.VISIBLE
            fragment.requireBinding().ryReportTotalTheme.visibility = View.VISIBLE
            fragment.requireBinding().ryReportTotalTheme.let {
                it.layoutManager = LinearLayoutManager(fragment.requireContext())
                // Each qualifying result sets a new layout manager and adapter, replacing any
                // earlier ones.
                it.adapter = AiCardMultiTypeAdapter(3, result.list)
            }
        }
    }
}
