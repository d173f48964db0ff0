/*
 * Click handler that shows the loading HUD and asks the fragment's view model to fetch the study
 * report again.
 */
package com.dordeza.tuwa.ui.aicard.fragment

import android.view.View

import com.dordeza.tuwa.basic.utils.hud.STHUD

/**
 * 刷新数据
 */
class RefreshClick(private val fragment: AICardStudyFragment) : (View) -> Unit {

    override fun invoke(it: View) {
        STHUD.showLoading()
        fragment.viewModel.fetchStudyReport()

    }
}
