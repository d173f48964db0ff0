/*
 * Screen with two switches that show and edit a card's game settings through its view model.
 * loadData shows a loading indicator and requests the config. Each update of configLiveData hides
 * the indicator and shows either the error view or the filled-in switches. Switch taps edit the
 * config object held in the live data and pass it to saveConfig, keeping recreation on only while
 * the game is on.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import app.binding.AicardFunctionGameBinding as ActAicardGameSettingBinding
import com.dordeza.tuwa.ui.aicard.viewmodel.STAICardGameSettingViewModel

class STAICardGameSettingAct :
    BaseVmActivity<STAICardGameSettingViewModel, ActAicardGameSettingBinding>() {

    /**
     * Each read of this getter inflates a new binding.
     */
    override val binding: ViewBinding
        get() = ActAicardGameSettingBinding.inflate(layoutInflater)
    override val viewModelCls: Class<STAICardGameSettingViewModel>
        get() = STAICardGameSettingViewModel::class.java

    /**
     * Paired with the observer below, which hides this loading indicator whenever the config
     * arrives.
     */
    override fun loadData() {
        STHUD.showLoading()
        viewModel.loadConfig()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.configLiveData.observe(this, Observer {
            STHUD.hideLoading()
            val cardConfig = viewModel.configLiveData.value
            // A null config is treated as a failed load: both switches are hidden and the error
            // view with its retry button is shown.
            if (cardConfig == null) {
                mBinding.clErrorView.visibility = View.VISIBLE
                mBinding.switchGameStatus.visibility = View.GONE
                mBinding.switchGameRecreationStatus.visibility = View.GONE
            } else {
                mBinding.clErrorView.visibility = View.GONE
                mBinding.switchGameStatus.visibility = View.VISIBLE
                mBinding.switchGameRecreationStatus.visibility = View.VISIBLE
                mBinding.switchGameStatus.setText(cardConfig.gameStatusTitle)
                mBinding.switchGameRecreationStatus.setText(cardConfig.gameRecreationStatusTitle)
                // Only a status of exactly 1 shows the switch on; 0 or any other value shows it
                // off.
                mBinding.switchGameStatus.setSwitch(cardConfig.gameStatus == 1)
                mBinding.switchGameRecreationStatus.setSwitch(cardConfig.gameRecreationStatus == 1)
            }
        })
    }

    override fun bindListeners() {
        mBinding.nav.imgBack.extSetOnClickNoRepeat {
            finish()
        }
        mBinding.nav.tvTitle.text = getString(R.string.tuwaai_game)
        mBinding.switchGameStatus.setISwitchClick { isOn ->
            val cardConfig = viewModel.configLiveData.value
            // Taps made before a config has loaded do nothing here; otherwise the live data's own
            // object is changed in place before it is saved.
            cardConfig?.let {
                if (isOn) {
                    cardConfig.gameStatus = 1
                } else {
                    // Turning off the game also turns off recreation
                    cardConfig.gameStatus = 0
                    cardConfig.gameRecreationStatus = 0
                }
                viewModel.saveConfig(cardConfig)
            }
        }
        mBinding.switchGameRecreationStatus.setISwitchClick { isOn ->
            val cardConfig = viewModel.configLiveData.value
            cardConfig?.let {
                if (isOn) {
                    // Recreation needs the game itself to be on
                    cardConfig.gameStatus = 1
                    cardConfig.gameRecreationStatus = 1
                } else {
                    // Turning recreation off leaves gameStatus as it was.
                    cardConfig.gameRecreationStatus = 0
                }
                viewModel.saveConfig(cardConfig)
            }
        }
        // Retry repeats the first load, so the same observer handles its result.
        mBinding.btnErrorRetry.extSetOnClickNoRepeat {
            STHUD.showLoading()
            viewModel.loadConfig()
        }
    }

}
