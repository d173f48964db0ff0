/*
 * Shows the AI Q&A switch for one function of the current AI card. onCreateView calls loadDetail,
 * which starts LoadDeviceAISettingLambda with the device and the function id taken from the
 * intent. AIFunctionSettingCallback observes loadingState, and the switch callback, back button
 * and retry button are wired in onBindListeners.
 */
package com.dordeza.tuwa.ui.aicard.activity

import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.base.viewmodel.launchRequest
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardFunctionDetailModel
import com.dordeza.tuwa.ui.aicard.viewmodel.ClearDeviceSettingOnErrorLambda
import com.dordeza.tuwa.ui.aicard.viewmodel.LoadDeviceAISettingLambda
import com.dordeza.tuwa.ui.aicard.viewmodel.TemplateListViewModel
import app.binding.ActAicardFunctionAiBinding
import store.AICardSession

class STAICardFunctionAIAct : BaseVmActivity<ActAicardFunctionAiBinding, TemplateListViewModel>() {

    override fun inflateBinding(): ViewBinding {
        return ActAicardFunctionAiBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<TemplateListViewModel> {
        return TemplateListViewModel::class.java
    }

    override fun onCreateView() {
        loadDetail()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // As a lifecycle-bound observer, it receives values only while this activity is at least
        // started, and it is removed when the activity is destroyed.
        viewModel.loadingState.observe(this, Observer(AIFunctionSettingCallback(this)))
    }

    override fun onBindListeners() {
        binding.nav.imgBack.extSetOnClickNoRepeat(onClick = AIFunctionCloseClick(this))
        binding.nav.tvTitle.text = getDetailFromIntent()?.name
        binding.switchAi.setText("AI问答")
        binding.switchAi.iSwitchClick = FunctionAiSwitchCallback(this)

        binding.btnErrorRetry.extSetOnClickNoRepeat(onClick = FunctionAiActionClick(this))
    }

    fun getDetailFromIntent(): STAICardFunctionDetailModel? =
        intent.extras?.getSerializable("tuwa.study.machine.function.info.detail") as STAICardFunctionDetailModel?

    fun loadDetail() {
        STHUD.showLoading()
        // The double-bang throws when the intent has no function detail, so this screen must be
        // started with one.
        getDetailFromIntent()!!.id.let {
            // With no current card, the HUD shown above is hidden again at once and nothing is
            // requested.
            AICardSession.currentAICard?.let { device ->
                viewModel.launchRequest(LoadDeviceAISettingLambda(viewModel, device, it), ClearDeviceSettingOnErrorLambda(viewModel))
            } ?: STHUD.hideLoading()
        }
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
