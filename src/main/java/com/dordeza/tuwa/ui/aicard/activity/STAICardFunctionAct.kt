/*
 * Lists the function categories of the current AI card. onCreateView calls loadMyCards, which
 * starts FunctionListLoader for that card. FunctionCategoriesLoadedCallback observes loadingState
 * to switch between the grid and the retry view, and the retry button goes through
 * FunctionRefreshAction.
 */
package com.dordeza.tuwa.ui.aicard.activity

import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.base.viewmodel.launchRequest
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.aicard.viewmodel.ErrorResetSuspendLambdaH2
import com.dordeza.tuwa.ui.aicard.viewmodel.FunctionListLoader
import com.dordeza.tuwa.ui.aicard.viewmodel.TemplateViewModel
import app.binding.ActAicardFunctionBinding
import store.AICardSession

class STAICardFunctionAct : BaseVmActivity<ActAicardFunctionBinding, TemplateViewModel>() {
    override fun inflateBinding(): ViewBinding {
        return ActAicardFunctionBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<TemplateViewModel> {
        return TemplateViewModel::class.java
    }

    override fun onCreateView() {
        loadMyCards()
    }

    override fun onLoadData() {
        binding.btnErrorRetry.extSetOnClickNoRepeat(onClick = FunctionRefreshAction(this))
    }

    override fun observeViewModel() {
        // Calling super first keeps the base class's own observers before this screen adds its
        // loadingState observer.
        super.observeViewModel()
        // A list shows the category grid, null shows the retry view.
        viewModel.loadingState.observe(this, Observer(FunctionCategoriesLoadedCallback(this)))
    }

    override fun onBindListeners() {
        binding.nav.imgBack.extSetOnClickNoRepeat(onClick = FunctionBackClickListener(this))

        binding.nav.tvTitle.text = getString(R.string.study_main_function)
    }

    fun loadMyCards() {
        // The HUD goes up before the request. When there is no current card, it is taken down at
        // once and no request is made.
        STHUD.showLoading()
        AICardSession.currentAICard?.let {
            viewModel.launchRequest(FunctionListLoader(viewModel, it), ErrorResetSuspendLambdaH2(viewModel))
        } ?: STHUD.hideLoading()
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
