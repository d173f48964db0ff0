/*
 * Shows the current card's book categories and can load them again on request. loadCategories runs
 * on create and again through SrcCategoryRetryClick on the retry button. It opens the loading HUD
 * and launches the category load, paired with an error action that clears the categories. The
 * result comes back through pressState to AICardSrcCategoryListHandler.
 */
package com.dordeza.tuwa.ui.aicard.activity

import androidx.lifecycle.Observer
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.aicard.viewmodel.CardSourceViewModel
import com.dordeza.tuwa.ui.aicard.viewmodel.ClearCategoriesOnErrorAction
import com.dordeza.tuwa.ui.aicard.viewmodel.LoadBookCategoriesAction
import app.binding.AicardSrcCategoryBinding
import store.AICardSession

/**
 * 学习机-资源分类
 */
class STAICardSrcCategoryAct : BaseVmActivity<AicardSrcCategoryBinding, CardSourceViewModel>() {

    override fun inflateBinding() = AicardSrcCategoryBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<CardSourceViewModel> = CardSourceViewModel::class.java

    override fun onCreateView() {
        loadCategories()
    }

    override fun onLoadData() {
        binding.retryButton.extSetOnClickNoRepeat(onClick = SrcCategoryRetryClick(this))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // pressState carries the category load result on this screen: a list fills the grid,
        // null shows the retry view.
        viewModel.pressState.observe(this, Observer(AICardSrcCategoryListHandler(this)))
    }

    override fun onBindListeners() {
        binding.navBar.imgBack.extSetOnClickNoRepeat(onClick = AICardSrcCategoryCloseClickHandler(this))
        binding.navBar.tvTitle.text = getString(R.string.study_book_category_title)
    }

    /**
     * Public, so it can be called from outside the activity; each call shows the loading HUD again
     * before the request.
     */
    fun loadCategories() {
        STHUD.showLoading()
        val card = AICardSession.currentAICard
        // With no card in the session no request is made and the HUD closes at once.
        if (card != null) {
            viewModel.launch(
                LoadBookCategoriesAction(viewModel, card),
                ClearCategoriesOnErrorAction(viewModel)
            )
        } else STHUD.hideLoading()
    }
}
