/*
 * Shows a custom book's details and lets the user pick a daily study amount, previewing the day
 * the book would be finished. Opening the screen or pressing retry pushes the book, through
 * ImportViewModel.makeCustomBookSticker, to the device passed in the intent extras. For a book
 * that already has a plan, the plan list is also fetched through CardEditViewModel.loadDetail.
 * Picking a wheel entry looks it up in that list and shows its end date. customBookVM is created
 * in observeViewModel, and pushBookToDevice uses it, so observeViewModel must run before
 * onCreateView.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.utils.TimeUtil
import com.dordeza.tuwa.basic.utils.extSetImgUrl
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.extSetRadiusAndColor
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardBookPlanModel
import com.dordeza.tuwa.data.bean.STAICardCustomBookModel
import com.dordeza.tuwa.data.bean.STAICardCustomBookPushDeviceModel
import com.dordeza.tuwa.ui.aicard.viewmodel.CardEditViewModel
import com.dordeza.tuwa.ui.aicard.viewmodel.ImportViewModel
import app.binding.CustomBookPlanBinding
import kotlin.math.ceil
import store.AICardStore
import store.AICardSession

/**
 * 规划
 */
class STAICardCustomBookPlanAct : BaseVmActivity<CustomBookPlanBinding, CardEditViewModel>() {

    /**
     * Read from AICardSession once, when the activity is constructed, so later session changes are
     * not seen here.
     */
    val customBook: STAICardCustomBookModel = AICardSession.curCustomBook
    private lateinit var customBookVM: ImportViewModel
    /**
     * The last plan picked with a non-zero study count; a pick with a zero count leaves it
     * unchanged.
     */
    var bookPlan: STAICardBookPlanModel? = null

    override fun inflateBinding(): ViewBinding {
        return CustomBookPlanBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<CardEditViewModel> = CardEditViewModel::class.java

    override fun onCreateView() {
        pushBookToDevice()
    }

    override fun onLoadData() {
        // Consuming ACTION_MOVE stops drag scrolling of the wheel, while taps and other events
        // still reach it.
        binding.wvBookPlan.getWheelView().setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_MOVE -> true
                else -> false
            }
        }

        // 选择每天学与练内容数量
        binding.wvBookPlan.setOnSelectedListener { index ->
            (viewModel.dataState.value as List<STAICardBookPlanModel>?)?.getOrNull(index)?.let {
                // Runs only when dataState holds a list and the index falls inside it; a missing
                // list or an out-of-range index does nothing.
                showPlanEndDate(it)
            }
        }

        // 切分模式的点击
        binding.btnCutMode.extSetOnClickNoRepeat {
            // The two mode buttons stay opposite: a click toggles its own button and sets the
            // other to the inverse.
            val isGroup = !binding.btnCutMode.isSelected
            binding.btnCutMode.isSelected = isGroup
            binding.btnAbhsMode.isSelected = !isGroup
        }
        binding.btnAbhsMode.extSetOnClickNoRepeat {
            val isAbhs = !binding.btnAbhsMode.isSelected
            binding.btnAbhsMode.isSelected = isAbhs
            binding.btnCutMode.isSelected = !isAbhs
        }

        // 失败重试
        binding.btnErrorRetry.extSetOnClickNoRepeat {
            pushBookToDevice()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // 书籍
        customBookVM = ViewModelProvider(this).get(ImportViewModel::class.java)
        // The book's detail for this device, its plans, and the push result.
        customBookVM.dataState.observe(this, Observer(BookDetailCallback(this)))
        viewModel.dataState.observe(this, Observer(BookPlanListCallback(this)))
        viewModel.resultState.observe(this, Observer(PlanPushResultCallback(this)))
    }

    override fun onBindListeners() {
        binding.navBar.imgBack.extSetOnClickNoRepeat {
            finish()
        }
        binding.tvBookName.text = customBook.name
        binding.tvBookDesc.text = customBook.description
        binding.tvContentCount.text =
            String.format(
                getString(R.string.study_plan_book_count),
                customBook.count.toString() + customBook.unit
            )

        // 卡包封面
        binding.imgBook.extSetImgUrl("http://p.s3.public.files.example" + customBook.coverUrl)
        // Gives the picker background a 6f corner radius on the yellow_l4 colour.
        binding.viewPickerBg.extSetRadiusAndColor(6f, ContextCompat.getColor(this, R.color.yellow_l4))

        binding.navBar.tvTitle.text = getString(R.string.study_plan_book_detail)
        // 只隐藏学习模式
        binding.clBookStudyMode.visibility = View.GONE
        binding.btnCutMode.visibility = View.INVISIBLE
        binding.tvCutModeTips.visibility = View.GONE

        // A non-zero planId means the book already has a plan, so the title changes.
        if (customBook.planId != 0L) {
            binding.navBar.tvTitle.text = getString(R.string.study_plan_mark_title)
        }
    }

    /**
     * Kotlin would name this getter getPushDevice, which clashes on the JVM with the function
     * below; JvmName renames the getter.
     */
    @get:JvmName("pushDeviceExtra")
    val pushDevice: STAICardCustomBookPushDeviceModel?
        get() = getPushDevice()

    fun getPushDevice(): STAICardCustomBookPushDeviceModel? {
        // Null when the intent has no extras or no value under this key.
        return intent.extras?.getSerializable("tuwa.study.machine.custom.book.push.device") as STAICardCustomBookPushDeviceModel?
    }

    /**
     * 规划完成时间
     */
    fun showPlanEndDate(book: STAICardBookPlanModel) {
        val study = book.study
        // A zero daily count would divide by zero below, so no date is shown.
        if (study == 0) {
            return
        }
        bookPlan = book

        // Days are rounded up: 100 items at 30 per day gives 3.33, so the plan takes 4 days.
        val day = ceil(customBook.count.toDouble() / study)
        // Four days adds 345600 seconds to the current time before the result is formatted as
        // yyyy/MM/dd.
        val endDate =
            TimeUtil.timeIntervalToTimeStr(
                (day * 24 * 3600 + TimeUtil.getCurrentTimeSecond()).toLong(),
                "yyyy/MM/dd"
            )
        binding.tvFinishTime.text = endDate
    }

    /**
     * 更新设置到设备
     */
    fun pushBookToDevice() {
        STHUD.showLoading()

        // Throws if the intent lacks the push device extra.
        customBookVM.makeCustomBookSticker(getPushDevice()!!.rid, customBook.id)

        // 已有规划且未加载详情时加载规划详情
        if (customBook.planId != 0L && viewModel.dataState.value == null) {
            viewModel.loadDetail(customBook.id)
        }
    }
}
