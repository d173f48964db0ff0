package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import app.binding.AiCardMemoryBinding
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardFunctionDetailModel
import com.dordeza.tuwa.ui.aicard.viewmodel.TemplateListViewModel
import store.AICardSession

/**
 * Toggles memory practice for the function passed in the detail extra.
 */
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
        // errorState drives the content here. Null hides the settings and shows retry; any other
        // value shows them and syncs the switch from functionRecordingSwitch, where 1 means on.
        viewModel.errorState.observe(this) {
            if (it == null) {
                binding.clContainer.visibility = View.GONE
                binding.btnErrorRetry.visibility = View.VISIBLE
            } else {
                binding.clContainer.visibility = View.VISIBLE
                binding.btnErrorRetry.visibility = View.GONE
                viewModel.listData.value?.let { setting ->
                    binding.memoryStatusSwitch.setOpen(setting.functionRecordingSwitch==1)
                }
            }
            STHUD.dismiss()
        }
    }
    override fun onBindListeners() {
        binding.navigation.imgBack.extSetOnClickNoRepeat {
            finish()
        }
        binding.navigation.tvTitle.text = detailModel?.name
        binding.memoryStatusSwitch.setText("记忆练习")
        binding.memoryStatusSwitch.setISwitchClick { isOpen ->
            if (isOpen==((viewModel.listData.value?.functionRecordingSwitch?:0)==1)){
                return@setISwitchClick
            }
            STHUD.showLoading()
            // No request is sent unless there is both a detail model and a current AI card.
            detailModel?.let {
                AICardSession.getCurrentAICard()?.let {it1-> viewModel.changeRecordingSetting(it1,
                    it.id,isOpen) }
            }
        }
        binding.btnErrorRetry.extSetOnClickNoRepeat {
            loadMemoryData()
        }
    }
    private val detailModel:STAICardFunctionDetailModel?
        get() = intent.extras?.getSerializable("tuwa.study.machine.function.info.detail") as STAICardFunctionDetailModel?
    private fun loadMemoryData(){
        STHUD.showLoading()
        // Requires the detail extra; without it the first load throws.
        viewModel.functionRecordingSetting(
            detailModel!!.id
        )
    }
}
