/*
 * Screen for one AI card function's focus practice switch. onCreateView shows the loading HUD and
 * passes the id from the detail extra to TemplateListViewModel.focusPracticeSetting. deleteState
 * is handed to FocusPracticeSettingObserver, and the switch, back and retry actions each go to
 * their own handler object.
 */
package com.dordeza.tuwa.ui.aicard.activity

import androidx.lifecycle.Observer
import app.binding.AicardFunctionFocusBinding
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardFunctionDetailModel
import com.dordeza.tuwa.ui.aicard.viewmodel.TemplateListViewModel

class STAICardFunctionFocusAct : BaseVmActivity<AicardFunctionFocusBinding, TemplateListViewModel>() {
    override fun inflateBinding() = AicardFunctionFocusBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<TemplateListViewModel> {
        return TemplateListViewModel::class.java
    }

    override fun onCreateView() {
        loadFocusData()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.deleteState.observe(this, Observer(FocusPracticeSettingObserver(this)))
    }
    override fun onBindListeners() {
        binding.nav.imgBack.extSetOnClickNoRepeat(onClick = FocusCloseAction(this))
        binding.nav.tvTitle.text = detailModel?.name
        binding.switchFocusStatus.setText("专注练习")
        binding.switchFocusStatus.iSwitchClick = FocusPracticeSwitchListener(this)
        binding.btnErrorRetry.extSetOnClickNoRepeat(onClick = FocusActionClickListener(this))
    }
    /**
     * Read from the intent extras on every access, not cached. It is null when the detail extra is
     * missing, which only blanks the title but makes loadFocusData throw.
     */
    val detailModel:STAICardFunctionDetailModel?
        get() = intent.extras?.getSerializable("tuwa.study.machine.function.info.detail") as STAICardFunctionDetailModel?
    fun loadFocusData(){
        STHUD.showLoading()
        viewModel.focusPracticeSetting(detailModel!!.id)
    }
}
