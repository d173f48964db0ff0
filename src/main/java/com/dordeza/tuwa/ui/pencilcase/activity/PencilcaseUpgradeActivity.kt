/*
 * Firmware update screen for the pencil case. On creation, the current firmware version is read
 * over BLE and delivered to FirmwareViewModel. Three LiveData streams from the view model then
 * drive the UI through their callbacks, and btnBack starts the upgrade via UpgradeStartClick.
 * While the upgrade state is UPGRADEING, the hardware back key is swallowed.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import android.view.KeyEvent
import app.binding.PencilcaseUpgradeBinding
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.starotble.MainHandlerHolder
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.extSetRadiusAndColor
import com.dordeza.tuwa.basic.utils.selectButton
import com.dordeza.tuwa.ui.aicard.fragment.FunctionObserver
import com.dordeza.tuwa.ui.main.activity.ProductCallbackDispatcher
import com.dordeza.tuwa.ui.pencilcase.viewmodel.FirmwareViewModel
import com.dordeza.tuwa.ui.pencilcase.viewmodel.PencilUpgradeState
import androidx.core.content.ContextCompat

/**
 * 文具盒固件更新页
 */
class PencilcaseUpgradeActivity : BaseVmActivity<PencilcaseUpgradeBinding, FirmwareViewModel>() {

    override fun inflateBinding(): i2.a_2 = PencilcaseUpgradeBinding.inflate(layoutInflater)
    override fun getViewModelClass(): Class<FirmwareViewModel> = FirmwareViewModel::class.java

    override fun onCreateView() {
        // 查询当前固件版本
        val vm = viewModel
        // The result goes to the view model through ProductCallbackDispatcher rather than to this
        // activity.
        MainHandlerHolder.mainHandler.readFirmwareVersion(ProductCallbackDispatcher(9, vm))
    }

    override fun onLoadData() {
        binding.btnBack.extSetOnClickNoRepeat(onClick = UpgradeStartClick(this))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each stream is observed with this activity as lifecycle owner.
        viewModel.pendingStateLive.e(this, FunctionObserver(21, CurrentVersionCallback(this) as (Any?) -> Any?))
        viewModel.firmwareModelLive.e(this, FunctionObserver(21, NoOpFirmwareCallback as (Any?) -> Any?))
        viewModel.upgradeState.e(this, FunctionObserver(21, UpgradeStateCallback(this) as (Any?) -> Any?))
    }

    override fun onBindListeners() {
        selectButton(binding.btnBack, true)
        binding.btnBack.extSetRadiusAndColor(25f, ContextCompat.getColor(this, R.color.theme))
        binding.nav.imgBack.extSetOnClickNoRepeat {
            finish()
        }
        binding.nav.tvTitle.text = getString(R.string.pencilcase_firmware_version)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 升级过程中屏蔽返回键
            if (viewModel.upgradeState.d()?.status == PencilUpgradeState.UPGRADEING) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
