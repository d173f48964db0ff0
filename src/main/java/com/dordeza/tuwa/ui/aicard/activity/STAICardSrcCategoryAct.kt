package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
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
        binding.btnErrorRetry.extSetOnClickNoRepeat(fn = ::retryClick)
    }

    private fun retryClick(v: View) {
        loadCategories()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // pressState carries the category load result on this screen.
        viewModel.pressState.observe(this) { categoriesResult(it) }
    }

    /**
     * Both false and null count as failure and show the retry button.
     */
    private fun categoriesResult(success: Boolean?) {
        if (success == true) {
            // Only the retry button is toggled. No other layout changes on success.
            binding.btnErrorRetry.visibility = View.GONE
        } else {
            binding.btnErrorRetry.visibility = View.VISIBLE
        }
    }

    override fun onBindListeners() {
        binding.navBar.imgBack.extSetOnClickNoRepeat(fn = ::closeClick)
        binding.navBar.title.text = getString(R.string.study_book_category_title)
    }

    private fun closeClick(v: View) {
        finish()
    }

    /**
     * Used on creation and by retry. With no current card the loading HUD is shown but no request
     * is sent.
     */
    fun loadCategories() {
        STHUD.showLoading()
        val card = AICardSession.currentAICard
        if (card != null) {
            viewModel.launch(
                LoadBookCategoriesAction(viewModel, card, null),
                ClearCategoriesOnErrorAction(viewModel, null)
            )
        }
    }
}
