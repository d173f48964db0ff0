/*
 * Shows one system book, which arrives through the intent extras. It loads the book's detail and
 * its list of study plans for the cached card. The user picks a plan on a wheel, and the screen
 * shows the estimated finish date for that plan. The bottom button's label, price row and click
 * action all depend on the detail's payStatus, and the static updateActionButtons sets all of them
 * together. The click is then routed again by onActionClick. Push results and join results come
 * back through their own LiveData observers.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.base.viewmodel.request
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.binding.SystemBookDetailBinding
import cache.AICardCache
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.utils.TimeUtil
import com.dordeza.tuwa.basic.utils.extSetImgUrl
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.extSetRadiusAndColor
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardBookPlanModel
import com.dordeza.tuwa.data.bean.STAICardSystemBookDetailModel
import com.dordeza.tuwa.data.bean.STAICardSystemBookModel
import com.dordeza.tuwa.ui.aicard.viewmodel.CardEditViewModel
import com.dordeza.tuwa.ui.aicard.viewmodel.ClearFieldOnErrorRLambda
import com.dordeza.tuwa.ui.aicard.viewmodel.LoadBookDetailLambda
import com.dordeza.tuwa.ui.order.activity.STOrderAct
import kotlin.math.ceil

class STAICardSystemBookDetailAct : BaseVmActivity<SystemBookDetailBinding, CardEditViewModel>() {
    companion object {
        const val initCode = 0

        @JvmStatic
        fun showBookDetail(act: STAICardSystemBookDetailAct) = updateActionButtons(act)

        @JvmStatic
        fun updateActionButtons(act: STAICardSystemBookDetailAct) {
            // With no detail loaded, the bottom bar keeps whatever state it already had.
            val model = act.bookDetail ?: return

            // The cut-mode button is only ever made visible here, never hidden. It starts
            // INVISIBLE in onBindListeners.
            if (model.cutMode == 1) {
                act.mBinding.btnCutMode.isVisible = true
            }
            // The container, enabled flag and red background are reset on every call before the
            // branch runs. Status 4 can then disable the button and turn it grey without that
            // state staying for other statuses.
            act.mBinding.llBottomContainer.isVisible = true
            act.mBinding.btnBookPush.isEnabled = true
            act.mBinding.btnBookPush.setBackgroundResource(R.color.red_l4)

            if (model.payStatus == 1) {
                // unlockPrice is in cents. For example, 1990 becomes 19.9 and is shown as "19.90".
                // String.format uses the default locale, so the decimal separator follows the
                // device.
                val price = String.format("%.2f", model.unlockPrice.toFloat() / 100.0)

                act.mBinding.tvPrice.text = "¥ $price"
                act.mBinding.tvTips.text = "解锁学习"
                act.mBinding.llPriceContainer.isVisible = true

                act.mBinding.btnBookPush.text = "+加入学习"
                act.mBinding.btnBookPush.extSetOnClickNoRepeat {
                    act.onActionClick()
                }

            } else if (model.payStatus == 2) {
                val price = String.format("%.2f", model.unlockPrice.toFloat() / 100.0)

                act.mBinding.tvPrice.text = "¥ $price"
                act.mBinding.tvTips.text = "解锁学习"
                act.mBinding.llPriceContainer.isVisible = true

                act.mBinding.btnBookPush.text = "待付款"
                act.mBinding.btnBookPush.extSetOnClickNoRepeat {
                    act.onActionClick()
                }

            } else if (model.payStatus == 3) {
                act.mBinding.llPriceContainer.isVisible = false

                act.mBinding.btnBookPush.text = "添加至学习机"
                act.mBinding.btnBookPush.extSetOnClickNoRepeat {
                    act.onActionClick()
                }

            } else if (model.payStatus == 4) {
                act.mBinding.llPriceContainer.isVisible = false

                act.mBinding.btnBookPush.text = "已推送"
                act.mBinding.btnBookPush.isEnabled = false
                act.mBinding.btnBookPush.setBackgroundResource(R.color.gray_l1)

            } else {
                act.mBinding.llBottomContainer.isVisible = false
            }
        }
    }

    /**
     * The bottom button, by payStatus: 1 unlocks the book (adds it to the cart), 2 opens the
     * orders to pay, 3 adds the book to the card.
     */
    fun onActionClick() {
        // A null detail, status 4 or any other status falls through, so the click does nothing.
        when (bookDetail?.payStatus) {
            1 -> UnlockBookClick(this)(mBinding.btnBookPush)
            2 -> startActivity(STOrderAct::class.java)
            3 -> AICardSystemBookStartClickHandler(this)(mBinding.btnBookPush)
        }
    }

    /** The loaded detail is shown through its action buttons. */
    fun updateActionButtons() = updateActionButtons(this)

    /**
     * This is set only by showPlanEndDate, and only for a plan with a nonzero daily amount.
     */
    var selectedPlan: STAICardBookPlanModel? = null
    var bookDetail: STAICardSystemBookDetailModel? = null

    override fun getViewModelClass(): Class<CardEditViewModel> {
        return CardEditViewModel::class.java
    }

    override fun inflateBinding(): ViewBinding {
        return SystemBookDetailBinding.inflate(layoutInflater)
    }

    override fun onCreateView() {
        loadBookDetail()
    }

    override fun onLoadData() {
        // The touch listener stops parent views from taking the wheel's drag. It returns false so
        // the wheel still handles the event itself.
        mBinding.wheelPlan.wheelView.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            return@setOnTouchListener false
        }

        mBinding.wheelPlan.setOnSelectedListener { pos ->
            val plan = (mViewModel.dataState.value as List<STAICardBookPlanModel>?)?.getOrNull(pos) ?: return@setOnSelectedListener

            // A plan with 0 items per day has no finish date, so the selection moves to index 1.
            if (plan.study == 0) {
                mBinding.wheelPlan.selectedIndex = 1
            } else {
                showPlanEndDate(plan)
            }
        }

        mBinding.btnCutMode.extSetOnClickNoRepeat {
            SystemBookDetailCutModeStyleAction(this)(it)
        }

        mBinding.btnAbhsMode.extSetOnClickNoRepeat {
            SystemBookDetailAbhsModeStyleAction(this)(it)
        }

        mBinding.btnErrorRetry.extSetOnClickNoRepeat {
            loadBookDetail()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // loadingState carries the book detail (null when it could not be loaded).
        mViewModel.loadingState.observe(this, Observer(SystemBookDetailObserver(this)))

        mViewModel.dataState.observe(this, Observer<List<STAICardBookPlanModel>> {
            SystemBookPlanObserver(this)(it)

            // After the plan list is handed on, the wheel starts at index 0 when the book already
            // has a nonzero planId. Otherwise it starts at index 1.
            val book = getBookInfo() ?: return@Observer
            val originPlan = book.planId

            if (originPlan != null && originPlan != 0L) {
                mBinding.wheelPlan.selectedIndex = 0
                return@Observer
            }

            mBinding.wheelPlan.selectedIndex = 1
        })

        mViewModel.resultState.observe(this, Observer(BookPushResultObserver(this)))

        mViewModel.shareState.observe(this, Observer(SystemBookJoinCallback(this)))
    }

    override fun onBindListeners() {
        mBinding.navBar.imgBack.extSetOnClickNoRepeat {
            onBackPressed()
        }

        mBinding.tvBookName.text = getBookInfo()?.name
        mBinding.tvBookDesc.text = getBookInfo()?.desc
        mBinding.tvContentCount.text = String.format(getString(R.string.study_plan_book_count),
                "${getBookInfo()?.count}${getBookInfo()?.unit}")

        mBinding.imgBook.extSetImgUrl("http://images.example" + getBookInfo()?.cover)
        mBinding.viewPickerBg.extSetRadiusAndColor(6f, ContextCompat.getColor(this, R.color.yellow_l4))

        mBinding.navBar.tvTitle.text = getString(R.string.study_plan_book_detail)
        mBinding.clBookStudyMode.isVisible = false
        mBinding.btnCutMode.visibility = View.INVISIBLE
        mBinding.tvCutModeTips.isVisible = false

        // Only a planId of exactly 0L keeps the detail title. For example, a planId of null gives
        // the mark title, 0 gives the detail title, and 7 gives the mark title.
        if (getBookInfo() == null || getBookInfo()?.planId == null || getBookInfo()?.planId != 0L) {
            mBinding.navBar.tvTitle.text = getString(R.string.study_plan_mark_title)
        }

        mBinding.refreshLayout.setEnableRefresh(false)
        mBinding.refreshLayout.setEnableLoadMore(false)
    }

    fun getBookInfo(): STAICardSystemBookModel? {
        return intent.extras
            ?.getSerializable("tuwa.study.machine.book.info") as STAICardSystemBookModel?
    }

    fun showPlanEndDate(plan: STAICardBookPlanModel) {
        val book = getBookInfo() ?: return
        val perDay = plan.study

        if (perDay == 0) {
            return
        }

        selectedPlan = plan

        // The number of days is the item count divided by the daily amount, rounded up. For
        // example, 100 items at 30 a day gives ceil(3.33) = 4 days, so the finish time is now plus
        // 4 × 86400 seconds.
        val time = TimeUtil.getCurrentTimeSecond() + ceil(book.count.toDouble() / perDay) * 24 * 3600

        mBinding.tvFinishTime.text = TimeUtil.timeIntervalToTimeStr(time.toLong(),
                "yyyy/MM/dd")
    }

    fun loadBookDetail() {
        val book = getBookInfo() ?: return

        val viewModel = mViewModel
        val card = AICardCache.myCard
        if (card != null) {
            // With no cached card, the detail request is skipped and no error path runs.
            viewModel.request(LoadBookDetailLambda(viewModel, card, book.bookId), ClearFieldOnErrorRLambda(viewModel))
        }

        // The plan list is fetched only when planId is not 0L and no list has been loaded yet. A
        // retry therefore does not fetch plans that are already present.
        if ((book.planId == null || book.planId != 0L) && (mViewModel.dataState.value == null)) {
            mViewModel.loadDetail(book.bookId)
        }
    }
}
