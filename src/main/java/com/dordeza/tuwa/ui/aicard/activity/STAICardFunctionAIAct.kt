package com.dordeza.tuwa.ui.aicard.activity

import androidx.viewbinding.ViewBinding
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.gone
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.basic.utils.visible
import com.dordeza.tuwa.data.bean.STAICardFunctionDetailModel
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
        // Four states map to three panels: Success shows the main content, Failure and Loading
        // show the loading panel, and Error shows the retry panel. Every branch dismisses the HUD.
        viewModel.loadingState.observe(this) { result ->
            result
                .onSuccess {
                    STHUD.dismiss()
                    binding.llLoading.gone()
                    binding.rlErrorRetry.gone()
                    binding.llMain.visible()
                    binding.switchAi.setSwitchClickStateNoEvent(it.oralClick)
                    // Once AI Q&A is on, the switch is disabled, so this screen can only turn it
                    // on.
                    binding.switchAi.isEnabled = !it.oralClick
                }.onFailure {
                    STHUD.dismiss()
                    binding.llLoading.visible()
                    binding.rlErrorRetry.gone()
                    binding.llMain.gone()
                }.onLoading {
                    STHUD.dismiss()
                    binding.llLoading.visible()
                    binding.rlErrorRetry.gone()
                    binding.llMain.gone()
                }.onError {
                    STHUD.dismiss()
                    binding.llLoading.gone()
                    binding.rlErrorRetry.visible()
                    binding.llMain.gone()
                }
        }
    }

    override fun onBindListeners() {
        binding.nav.imgBack.extSetOnClickNoRepeat {
            super.onBackPressed()
        }
        binding.nav.tvTitle.text = getDetailFromIntent()?.name
        binding.switchAi.setText("AI问答")
        binding.switchAi.setISwitchClick {
            STHUD.showLoading()

            // Without a loaded setting there is nothing to copy from, so the toggle is ignored.
            val oldOption = viewModel.loadingState.value?.getOrNull() ?: return@setISwitchClick

            val newSetting =
                oldOption.copy(oralClick = it)

            viewModel.launch({
                getDetailFromIntent()?.let { func ->
                    AICardSession.currentAICard?.let { device ->
                        updateDeviceAISetting(device, func.id, newSetting)
                    }
                }
                STHUD.dismiss()
                // Publishing Success re-renders the switch, which also disables it when the new
                // value is on.
                viewModel.loadingState.value = Success(newSetting)
                STHUD.showTips("设置成功")
            }, {
                // The error path publishes Error, shows the retry panel directly and then shows
                // the error text as a tip.
                viewModel.loadingState.value = Error(null)
                binding.llLoading.gone()
                binding.rlErrorRetry.visible()
                binding.llMain.gone()
                STHUD.dismiss()
                STHUD.showTips(it)
            }, false)
        }

        binding.btnErrorRetry.extSetOnClickNoRepeat {
            loadDetail()
        }
    }

    fun getDetailFromIntent(): STAICardFunctionDetailModel? =
        intent.extras?.getSerializable("tuwa.study.machine.function.info.detail") as STAICardFunctionDetailModel?

    fun loadDetail() {
        STHUD.showLoading()
        // The function detail extra is required here. With no current card in AICardSession no
        // request starts.
        getDetailFromIntent()!!.id.let {
            AICardSession.currentAICard?.let { device ->
                viewModel.launch({
                    val d = getDeviceAISetting(device, it)
                    viewModel.loadingState.value = Success(d)
                }, {
                    viewModel.clearLoadingState()
                }, false)
            }
        }
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
