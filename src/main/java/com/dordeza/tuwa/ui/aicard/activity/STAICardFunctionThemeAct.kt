/*
 * Screen for editing the theme settings of one function on the current device. The function's id
 * comes from a serialized detail model in the intent extras. loadTheme asks the view model to load
 * the settings for that id, and ThemeSettingObserver renders them when they arrive through
 * exportState. The click and switch helpers each receive this activity. saveThemeSetting sends
 * whatever exportState currently holds back through a second request. Both requests need
 * STDeviceManage.current; without a device, the loading HUD is hidden and nothing is sent.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.base.viewmodel.launchRequest
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardFunctionDetailModel
import com.dordeza.tuwa.ui.aicard.adapter.ArithmeticTypeAdapter
import com.dordeza.tuwa.ui.aicard.viewmodel.ClearDeviceOnError
import com.dordeza.tuwa.ui.aicard.viewmodel.TemplateListViewModel
import com.dordeza.tuwa.ui.aicard.viewmodel.ThemeSettingLoader
import com.dordeza.tuwa.ui.aicard.viewmodel.UpdateThemeSetting
import com.dordeza.tuwa.ui.aicard.viewmodel.UpdateThemeSettingError
import app.binding.AiCardThemeBinding
import device.STDeviceManage

/**
 * 设置面板
 */
class STAICardFunctionThemeAct : BaseVmActivity<AiCardThemeBinding, TemplateListViewModel>() {

    /**
     * Assigned in onBindListeners, so any code that touches it must run after the listeners are
     * bound.
     */
    lateinit var mAdapter: ArithmeticTypeAdapter

    companion object {
        /**
         * Intent extra key for the detail model; STAICardFunctionWordCutAct reads the same literal
         * under its own private constant.
         */
        const val ENTRY_TYPE = "tuwa.study.machine.function.info.detail"
    }

    override fun inflateBinding() = AiCardThemeBinding.inflate(layoutInflater)


    override fun getViewModelClass() = TemplateListViewModel::class.java

    override fun onCreateView() {
        loadTheme()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.exportState.observe(this, Observer(ThemeSettingObserver(this)))
    }

    override fun onBindListeners() {

        binding.navigation.imgBack.extSetOnClickNoRepeat(onClick = ThemeActivityCloseClickListener(this))

        binding.navigation.tvTitle.text = getDetailModel()?.name
        binding.themeStatusSwitch.setText("趣味学习模式")
        binding.themeStatusSwitch.iSwitchClick = ThemeInterestModeSwitchCallback(this)
        binding.themeCountLayout.extSetOnClickNoRepeat(onClick = ThemeCountClickListener(this))
        //  每日最大题目
        binding.fieldCountLayout.extSetOnClickNoRepeat(onClick = FieldCountClickListener(this))
        binding.btnFieldArithmeticGrade.extSetOnClickNoRepeat(onClick = ThemeSettingClickHandler(this))
        binding.feedCountLayout.extSetOnClickNoRepeat(onClick = ThemeDayCountClick(this))
        binding.btnFeedGrade.extSetOnClickNoRepeat(onClick = ThemeGradeClick(this))
        binding.btnErrorRetry.extSetOnClickNoRepeat(onClick = ThemeRefreshClick(this))

        // Two columns: the arithmetic types are laid out as a grid, and each item's toggle is
        // reported to ThemeFieldTypeToggleCallback.
        binding.fieldArithmeticTypeList.layoutManager = GridLayoutManager(this, 2)
        mAdapter = ArithmeticTypeAdapter(ThemeFieldTypeToggleCallback(this))
        binding.fieldArithmeticTypeList.adapter = mAdapter
    }


    fun getDetailModel(): STAICardFunctionDetailModel? {
        // Returns null when the extra is absent; an extra of another type makes the cast throw
        // instead of returning null.
        return intent.extras?.getSerializable(ENTRY_TYPE) as STAICardFunctionDetailModel?
    }

    fun loadTheme() {
        STHUD.showLoading()
        val vm = viewModel
        // The !! means that opening this screen without the detail extra crashes here instead of
        // showing an empty form.
        val id = getDetailModel()!!.id
        val card = STDeviceManage.current
        if (card != null) {
            // Only the success and error handlers differ from saveThemeSetting; the device and id
            // are resolved the same way.
            vm.launchRequest(ThemeSettingLoader(vm, card, id), ClearDeviceOnError(vm))
        } else STHUD.hideLoading()
    }

    //  更新设置
    fun saveThemeSetting() {
        // Reads the same LiveData the observer renders, so when nothing has loaded yet it returns
        // before the spinner is shown.
        val model = (viewModel.exportState.value) ?: return
        STHUD.showLoading()
        val vm = viewModel
        val id = getDetailModel()!!.id
        val card = STDeviceManage.current
        if (card != null) {
            vm.launchRequest(UpdateThemeSetting(vm, card, id, model), UpdateThemeSettingError(vm))
        } else STHUD.hideLoading()
    }


}
