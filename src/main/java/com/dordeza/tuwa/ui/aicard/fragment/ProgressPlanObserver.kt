/*
 * Renders the study plans for StudyMachineHomeFragment after hiding the indicator: a null list
 * counts as a failed request, hiding the list and showing a retry hint, while any other list feeds
 * the progress adapter.
 */
package com.dordeza.tuwa.ui.aicard.fragment

import android.view.View
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardProgressCategoryModel

class ProgressPlanObserver(
    private val fragment: StudyMachineHomeFragment
) : (List<STAICardProgressCategoryModel>?) -> Unit {
    override fun invoke(p1: List<STAICardProgressCategoryModel>?) {
        STHUD.hideLoading()
        val plans = p1 ?: run {
            fragment.mBinding.ryStudyProgress.visibility = View.GONE
            fragment.mBinding.tvProgressHint.visibility = View.VISIBLE
            fragment.mBinding.tvProgressHint.text = "学习计划获取失败，请重试"
            return
        }
        fragment.mBinding.ryStudyProgress.visibility = View.VISIBLE
        val progressAdapter = fragment.progressAdapter
        progressAdapter.categories = plans
        progressAdapter.dataLoaded = true
        progressAdapter.notifyDataSetChanged()
        // The hint is hidden first and shown again only for an empty list, so a non-null result
        // always shows the list, even with no plans.
        fragment.mBinding.tvProgressHint.visibility = View.GONE
        if (plans.isEmpty()) {
            fragment.mBinding.tvProgressHint.visibility = View.VISIBLE
            fragment.mBinding.tvProgressHint.text = "暂无学习计划"
        }
    }
}
