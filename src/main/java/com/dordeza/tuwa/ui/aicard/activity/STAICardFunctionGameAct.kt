/*
 * Screen for one AI card function's game settings, with separate switches for learning and
 * entertainment. onCreateView shows the loading HUD and calls loadGameStatus with the id from the
 * detail extra, and GameSettingObserver watches dataState. saveGameSetting sends back whatever
 * model dataState holds at that moment, so any change must already be in that model when it is
 * called.
 */
package com.dordeza.tuwa.ui.aicard.activity

import androidx.lifecycle.Observer
import app.binding.AicardFunctionGameBinding
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STAICardFunctionDetailModel
import com.dordeza.tuwa.ui.aicard.viewmodel.TemplateListViewModel

class STAICardFunctionGameAct : BaseVmActivity<AicardFunctionGameBinding, TemplateListViewModel>() {
    override fun inflateBinding() = AicardFunctionGameBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<TemplateListViewModel> {
        return TemplateListViewModel::class.java
    }

    override fun onCreateView() {
        loadGameData()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.dataState.observe(this, Observer(GameSettingObserver(this)))
    }
    override fun onBindListeners() {
        binding.nav.imgBack.extSetOnClickNoRepeat(onClick = GameActCloseClickListener(this))
        binding.nav.tvTitle.text = detailModel?.name
        binding.switchGameStatus.setText("忆智游戏学习功能")
        binding.switchGameStatus.iSwitchClick = GameOpenSwitchCallback(this)
        binding.switchGameRecreationStatus.setText("忆智游戏娱乐功能")
        binding.switchGameRecreationStatus.iSwitchClick = GameRecreationSwitchCallback(this)
        binding.btnErrorRetry.extSetOnClickNoRepeat(onClick = GameStartClick(this))
    }
    fun loadGameData(){
        STHUD.showLoading()
        viewModel.loadGameStatus(detailModel!!.id)
    }
    companion object{
        /**
         * Does nothing while dataState holds no value. Otherwise it shows the HUD and sends the
         * function id together with that model. It sits in the companion so handler objects can
         * call it with the activity, and it can reach the private detailModel because it belongs
         * to the same class.
         */
        fun saveGameSetting(act:STAICardFunctionGameAct){
            val model = act.viewModel.dataState.value
            model?.let {
                STHUD.showLoading()
                act.viewModel.changeGameSetting(act.detailModel!!.id,
                    it)
            }
        }
    }
    /**
     * Read from the intent extras on every access. The title tolerates null, but loadGameData and
     * saveGameSetting read the id with !!.
     */
    private val detailModel: STAICardFunctionDetailModel?
        get() = intent.extras?.getSerializable("tuwa.study.machine.function.info.detail") as STAICardFunctionDetailModel?
}
