package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardFunctionDetailModel
import com.dordeza.tuwa.ui.aicard.viewmodel.AICardSettingErrorCoroutine
import com.dordeza.tuwa.ui.aicard.viewmodel.ClearFunctionOnErrorLambda
import com.dordeza.tuwa.ui.aicard.viewmodel.LoadWordCutSettingCoroutine
import com.dordeza.tuwa.ui.aicard.viewmodel.TemplateListViewModel
import com.dordeza.tuwa.ui.aicard.viewmodel.UpdateWordCutSettingLambda
import app.binding.AicardFunctionWordCutBinding
import device.STDeviceManage

/**
 * 千词斩设置界面
 */
class STAICardFunctionWordCutAct : BaseVmActivity<AicardFunctionWordCutBinding, TemplateListViewModel>() {

    private companion object {
        /**
         * This key has the same value as STAICardFunctionThemeAct.ENTRY_TYPE, so both screens read
         * the detail model from one extra key.
         */
        const val MODE_ID = "tuwa.study.machine.function.info.detail"
    }

    override fun inflateBinding() = AicardFunctionWordCutBinding.inflate(layoutInflater)


    override fun getViewModelClass() = TemplateListViewModel::class.java

    override fun onCreateView() {
        loadStudyData()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The settings model arrives through errorState. Null emissions are ignored, leaving the
        // switches unchanged.
        viewModel.errorState.observe(this) { model ->
            if (model == null) return@observe
            binding.apply {
                switchWordCutStatus.isChecked = model.isEnableStudyModel
                switchStudyStatus.isChecked = model.isEnableExamination
                switchBattleStatus.isChecked = model.isEnableBattle
            }
        }
    }

    override fun onBindListeners() {
        binding.navBar.imgBack.extSetOnClickNoRepeat {
            finish()
        }

        binding.navBar.tvTitle.text = getDetailModel()?.name
        binding.switchWordCutStatus.setText("千词斩")
        binding.switchWordCutStatus.setISwitchClick { view, isChecked ->
            viewModel.errorState.value?.apply {
                // apply returns the model, so also runs only when a model is loaded. No save
                // happens before the first load.
                isEnableStudyModel = isChecked
            }?.also {
                saveWordCutSetting()
            }
        }
        binding.switchStudyStatus.setText("千词斩学习测试")
        binding.switchStudyStatus.setISwitchClick { view, isChecked ->
            viewModel.errorState.value?.apply {
                isEnableExamination = isChecked
            }?.also {
                saveWordCutSetting()
            }
        }

        binding.switchBattleStatus.setText("千词斩战斗模式")
        binding.switchBattleStatus.setISwitchClick { view, isChecked ->
            viewModel.errorState.value?.apply {
                isEnableBattle = isChecked
            }?.also {
                saveWordCutSetting()
            }
        }

        binding.btnErrorRetry.extSetOnClickNoRepeat {
            loadStudyData()
        }
    }


    /**
     * 获取参数
     */
    fun getDetailModel(): STAICardFunctionDetailModel? {
        // A missing extra gives null, and a value of another type throws ClassCastException.
        return intent.extras?.getSerializable(MODE_ID) as STAICardFunctionDetailModel?
    }

    /**
     * 加载数据
     */
    fun loadStudyData() {
        STHUD.showLoading()
        val vm = viewModel
        // This throws without the detail model extra. When no device is current, no request is
        // made.
        val id = getDetailModel()!!.id
        val card = STDeviceManage.current
        if (card != null) {
            vm.launchRequest(LoadWordCutSettingCoroutine(vm, card, id, null), AICardSettingErrorCoroutine(vm, null))
        }
    }

    /**
     * 更新数据
     */
    fun saveWordCutSetting() {
        // This sends the whole model with all three flags, not just the one that changed.
        val model = viewModel.errorState.value ?: return
        STHUD.showLoading()
        val vm = viewModel
        val id = getDetailModel()!!.id
        val card = STDeviceManage.current
        if (card != null) {
            vm.launchRequest(UpdateWordCutSettingLambda(vm, card, id, model, null), ClearFunctionOnErrorLambda(vm, null))
        }
    }

}
