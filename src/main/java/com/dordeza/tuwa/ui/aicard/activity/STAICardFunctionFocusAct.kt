package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import app.binding.AicardFunctionFocusBinding
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardFunctionDetailModel
import com.dordeza.tuwa.ui.aicard.viewmodel.TemplateListViewModel
import store.AICardSession

/**
 * Toggles focus practice for the function passed in the "tuwa.study.machine.function.info.detail"
 * extra.
 */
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
        // Re-syncs the switch from listData's functionStudyMapSwitch, where 1 means on.
        viewModel.deleteState.observe(this) {
            STHUD.dismiss()
            binding.clContainer.visibility = View.VISIBLE
            binding.btnErrorRetry.visibility = View.GONE
            viewModel.listData.value?.let { setting ->
                binding.switchFocusStatus.setOpen(setting.functionStudyMapSwitch==1)
            }
        }
    }
    override fun onBindListeners() {
        binding.navBar.imgBack.extSetOnClickNoRepeat {
            finish()
        }
        binding.navBar.tvTitle.text = detailModel?.name
        binding.switchFocusStatus.setText("专注练习")
        binding.switchFocusStatus.setISwitchClick { isOpen ->
            if (isOpen==((viewModel.listData.value?.functionStudyMapSwitch?:0)==1)){
                return@setISwitchClick
            }
            STHUD.showLoading()
            // No request is sent unless there is both a detail model and a current AI card.
            detailModel?.let {
                AICardSession.getCurrentAICard()?.let {it1-> viewModel.switchFocusPracticeSetting(it1,
                    it.id,isOpen) }
            }
        }
        binding.btnErrorRetry.extSetOnClickNoRepeat {
            loadFocusData()
        }
    }
    /**
     * Re-read from the intent on every access, not cached.
     */
    private val detailModel:STAICardFunctionDetailModel?
        get() = intent.extras?.getSerializable("tuwa.study.machine.function.info.detail") as STAICardFunctionDetailModel?
    private fun loadFocusData(){
        STHUD.showLoading()
        // The detail extra is required; without it the first load throws.
        viewModel.focusPracticeSetting(detailModel!!.id)
    }
}
