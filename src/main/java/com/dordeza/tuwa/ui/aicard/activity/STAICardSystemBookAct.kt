/*
 * Shows the system books of one category, which the caller passes through the intent extras. When
 * the screen is created, the category's books are requested for the cached card under a loading
 * HUD. Results arrive through categoryState, and a handler builds one page per category or shows
 * the retry view. The nav title is the category name. The retry button and the back button each
 * send their clicks to their own callable object.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.base.viewmodel.request
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.binding.SystemBookBinding
import cache.AICardCache
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardSrcCategoryModel
import com.dordeza.tuwa.ui.aicard.viewmodel.CardSourceViewModel
import com.dordeza.tuwa.ui.aicard.viewmodel.ClearBookOnError
import com.dordeza.tuwa.ui.aicard.viewmodel.FetchBookCategory

class STAICardSystemBookAct : BaseVmActivity<SystemBookBinding, CardSourceViewModel>() {
    companion object {
        const val initCode = 0
    }

    var bookDialog: AiCardPagerAdapter? = null

    override fun getViewModelClass(): Class<CardSourceViewModel> {
        return CardSourceViewModel::class.java
    }

    override fun inflateBinding(): ViewBinding {
        return SystemBookBinding.inflate(layoutInflater)
    }

    override fun onCreateView() {
        addBookToStudyPlan()
    }

    override fun onLoadData() {
        mBinding.btnErrorRetry.extSetOnClickNoRepeat(onClick = RefreshSystemBookLambda(this))
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // The category list builds one book page per category; null shows the retry view.
        mViewModel.categoryState.observe(this, Observer(SystemBookCategoryHandler(this)))
    }

    override fun onBindListeners() {

        mBinding.navBar.imgBack.extSetOnClickNoRepeat(onClick = SystemBookBackClick(this))

        mBinding.navBar.tvTitle.setText(getBookCategory()?.name)
    }

    fun getBookCategory(): STAICardSrcCategoryModel? {
        // This is null when there are no extras or the key is absent. A stored value of another
        // type would throw a ClassCastException at the cast.
        return intent.extras
        ?.getSerializable("tuwa.study.machine.book.category") as STAICardSrcCategoryModel?
    }

    fun addBookToStudyPlan() {
        // Without a category the method returns before the HUD is shown, so no spinner appears and
        // nothing is requested.
        val category = getBookCategory() ?: return

        STHUD.showLoading()

        val viewModel = mViewModel
        val card = AICardCache.myCard
        // The request needs both the cached card and the category id. With no card, the HUD is
        // hidden again straight away.
        if (card != null) {
            viewModel.request(FetchBookCategory(viewModel, card, category.id), ClearBookOnError(viewModel))
        } else STHUD.hideLoading()
    }
}
