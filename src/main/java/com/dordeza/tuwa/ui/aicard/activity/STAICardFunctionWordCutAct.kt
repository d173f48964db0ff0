/*
 * Screen holding the word-cut function's three switches, for the function whose id arrives in a
 * serialized detail model. loadStudyData asks the view model to load that function's settings from
 * the current device. The settings model then comes back through errorState, and
 * WordCutSettingsRenderer draws it. saveWordCutSetting sends the current errorState value back
 * with a separate request and error handler. With no current device, neither call makes a request
 * and the HUD is hidden.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.base.viewmodel.launchRequest
import androidx.lifecycle.Observer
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
         * Private, so callers must put the detail model under this same literal key, which matches
         * STAICardFunctionThemeAct.ENTRY_TYPE.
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
        // The settings model arrives through errorState.
        viewModel.errorState.observe(this, Observer(WordCutSettingsRenderer(this)))
    }

    override fun onBindListeners() {
        binding.navBar.imgBack.extSetOnClickNoRepeat(onClick = WordCutBackClickListener(this))

        binding.navBar.tvTitle.text = getDetailModel()?.name
        binding.switchWordCutStatus.setText("千词斩")
        // Each switch has its own listener class, so toggling one reports only to the helper for
        // that setting.
        binding.switchWordCutStatus.iSwitchClick = WordCutSwitchListener(this)
        binding.switchStudyStatus.setText("千词斩学习测试")
        binding.switchStudyStatus.iSwitchClick = WordCutStudySwitchListener(this)

        binding.switchBattleStatus.setText("千词斩战斗模式")
        binding.switchBattleStatus.iSwitchClick = WordCutBattleSwitchListener(this)

        binding.btnErrorRetry.extSetOnClickNoRepeat(onClick = WordCutClickListener(this))
    }


    /**
     * 获取参数
     */
    fun getDetailModel(): STAICardFunctionDetailModel? {
        return intent.extras?.getSerializable(MODE_ID) as STAICardFunctionDetailModel?
    }

    /**
     * 加载数据
     */
    fun loadStudyData() {
        STHUD.showLoading()
        val vm = viewModel
        // Throws if the screen was opened without the detail extra, because getDetailModel then
        // returns null.
        val id = getDetailModel()!!.id
        val card = STDeviceManage.current
        // When this check fails, the HUD shown above has to be hidden here, because no request is
        // launched.
        if (card != null) {
            vm.launchRequest(LoadWordCutSettingCoroutine(vm, card, id), AICardSettingErrorCoroutine(vm))
        } else STHUD.hideLoading()
    }

    /**
     * 更新数据
     */
    fun saveWordCutSetting() {
        // errorState also serves as the settings store, so nothing is saved until a load has put a
        // model there.
        val model = viewModel.errorState.value ?: return
        STHUD.showLoading()
        val vm = viewModel
        val id = getDetailModel()!!.id
        val card = STDeviceManage.current
        if (card != null) {
            vm.launchRequest(UpdateWordCutSettingLambda(vm, card, id, model), ClearFunctionOnErrorLambda(vm))
        } else STHUD.hideLoading()
    }

}
