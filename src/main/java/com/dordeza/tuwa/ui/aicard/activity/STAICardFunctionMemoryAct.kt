/*
 * Screen for one AI card function's memory practice switch. onCreateView shows the loading HUD and
 * calls functionRecordingSetting with the id from the detail extra, while saveState is handed to
 * MemorySettingObserver. The switch, back and retry actions each go to their own handler object.
 */
package com.dordeza.tuwa.ui.aicard.activity

import androidx.lifecycle.Observer
import app.binding.AiCardMemoryBinding
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardFunctionDetailModel
import com.dordeza.tuwa.ui.aicard.viewmodel.TemplateListViewModel

class STAICardFunctionMemoryAct : BaseVmActivity<AiCardMemoryBinding,TemplateListViewModel>() {
    override fun inflateBinding() = AiCardMemoryBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<TemplateListViewModel> {
        return TemplateListViewModel::class.java
    }

    override fun onCreateView() {
        loadMemoryData()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.saveState.observe(this, Observer(MemorySettingObserver(this)))
    }
    override fun onBindListeners() {
        binding.navigation.imgBack.extSetOnClickNoRepeat(onClick = CloseMemoryClick(this))
        binding.navigation.tvTitle.text = detailModel?.name
        binding.memoryStatusSwitch.setText("记忆练习")
        binding.memoryStatusSwitch.iSwitchClick = AICardMemoryPracticeToggleHandler(this)
        binding.btnErrorRetry.extSetOnClickNoRepeat(onClick = MemoryActionClickLambda(this))
    }
    /**
     * Rebuilt from the intent extras on every read. The title tolerates null, but loadMemoryData
     * reads the id with !!, so the extra must be present.
     */
    val detailModel:STAICardFunctionDetailModel?
        get() = intent.extras?.getSerializable("tuwa.study.machine.function.info.detail") as STAICardFunctionDetailModel?
    fun loadMemoryData(){
        STHUD.showLoading()
        viewModel.functionRecordingSetting(
            detailModel!!.id
        )
    }
}
