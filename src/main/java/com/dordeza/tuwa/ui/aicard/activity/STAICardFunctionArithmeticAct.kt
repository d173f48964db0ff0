/*
 * Lets the user view and change the oral arithmetic practice setting of one function on the
 * current AI card. loadDetail fetches the setting using the function id from the intent, and
 * ArithmeticSettingObserver receives each shareState value. The switch callbacks, the grade,
 * time-limit and error-count handlers, and the type toggle lambda each hold this activity.
 * submitSettings then sends whatever shareState currently holds.
 */
package com.dordeza.tuwa.ui.aicard.activity

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.base.viewmodel.launchRequest
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardFunctionDetailModel
import com.dordeza.tuwa.data.bean.STAICardFunctionOralArithmeticPracticeSettingModel
import com.dordeza.tuwa.ui.aicard.adapter.ArithmeticTypeAdapter
import com.dordeza.tuwa.ui.aicard.viewmodel.ClearOnErrorLambda
import com.dordeza.tuwa.ui.aicard.viewmodel.OralArithmeticSettingErrorLambda
import com.dordeza.tuwa.ui.aicard.viewmodel.OralArithmeticSettingFetchLambda
import com.dordeza.tuwa.ui.aicard.viewmodel.TemplateListViewModel
import com.dordeza.tuwa.ui.aicard.viewmodel.UpdateOralArithmeticSettingLambda
import app.binding.ActAicardFunctionArithmeticBinding
import store.AICardSession

/**
 * Settings screen for oral arithmetic practice. Every edit changes the model held in shareState,
 * then uploads it with submitSettings.
 */
class STAICardFunctionArithmeticAct : BaseVmActivity<ActAicardFunctionArithmeticBinding, TemplateListViewModel>() {

    override fun inflateBinding(): ViewBinding {
        return ActAicardFunctionArithmeticBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<TemplateListViewModel> {
        return TemplateListViewModel::class.java
    }

    override fun onCreateView() {
        loadDetail()
    }

    /**
     * Assigned in onBindListeners. The shareState observer fills it, so that assignment
     * must happen before the first value arrives.
     */
    lateinit var mAdapter: ArithmeticTypeAdapter
    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.shareState.observe(this, Observer(ArithmeticSettingObserver(this)))
    }

    override fun onBindListeners() {
        binding.nav.imgBack.extSetOnClickNoRepeat(onClick = ArithmeticCloseClick(this))
        binding.nav.tvTitle.text = getDetailFromIntent()?.name
        binding.switchArithmeticStatus.setText("口算练习")
        binding.switchArithmeticStatus.iSwitchClick = ArithmeticSwitchCallback(this)

        binding.switchArithmeticInterestTest.setText("趣味测试")
        binding.switchArithmeticInterestTest.iSwitchClick = ArithmeticBattleSwitchCallback(this)
        binding.btnArithmeticGrade.extSetOnClickNoRepeat(onClick = ArithmeticGradeDialogClick(this))

        binding.llArithmeticInterestTestTime.extSetOnClickNoRepeat(onClick = TimeLimitDialogClick(this))

        binding.llArithmeticInterestTestErrCount.extSetOnClickNoRepeat(onClick = AICardArithmeticErrLimitClickHandler(this))

        // With two columns, type items 0 and 1 share the first row, 2 and 3 share the second, and
        // a fifth item starts a third row on its own.
        binding.ryArithmeticType.layoutManager = GridLayoutManager(this, 2)
        // The adapter reports type taps to ArithmeticTypeToggleLambda, which holds this activity.
        mAdapter = ArithmeticTypeAdapter(ArithmeticTypeToggleLambda(this))
        binding.ryArithmeticType.adapter = mAdapter

        binding.btnErrorRetry.extSetOnClickNoRepeat(onClick = ArithmeticActionClickLambda(this))
    }

    fun getDetailFromIntent(): STAICardFunctionDetailModel? =
        intent.extras?.getSerializable("tuwa.study.machine.function.info.detail") as STAICardFunctionDetailModel?

    fun loadDetail() {
        STHUD.showLoading()
        // This throws when the intent has no function detail, so the screen must be opened with
        // one. With no current card, the HUD is hidden and nothing is fetched.
        getDetailFromIntent()!!.id.let {
            AICardSession.currentAICard?.let { device ->
                viewModel.launchRequest(OralArithmeticSettingFetchLambda(viewModel, device, it), OralArithmeticSettingErrorLambda(viewModel))
            } ?: STHUD.hideLoading()
        }
    }

    /**
     * Nothing happens while shareState is null, not even the HUD, because the early return comes
     * before showLoading.
     */
    fun submitSettings() {
        // A non-null value of some other type would make this cast throw ClassCastException
        // instead of returning.
        val newSetting = viewModel.shareState.value as STAICardFunctionOralArithmeticPracticeSettingModel? ?: return
        STHUD.showLoading()
        getDetailFromIntent()!!.id.let {
            // With no current card, the HUD is hidden and the setting held in shareState is not
            // sent.
            AICardSession.currentAICard?.let { device ->
                // The reply replaces shareState, and its observer hides the HUD.
                viewModel.launchRequest(UpdateOralArithmeticSettingLambda(viewModel, device, it, newSetting), ClearOnErrorLambda(viewModel))
            } ?: STHUD.hideLoading()
        }
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
