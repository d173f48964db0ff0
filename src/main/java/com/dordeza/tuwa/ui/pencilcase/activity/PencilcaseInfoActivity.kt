/*
 * Shows details of the pencil case currently held by PencilcaseManager and lets the user unbind
 * it. Battery, serial and firmware are read over BLE only while the case is connected, and a local
 * broadcast on connection changes runs that refresh again. Unbinding goes through BabyViewModel: a
 * request is launched with the case's rid, and its result arrives through bindLiveData to
 * UnbindResultCallback. The receiver is registered in onLoadData and must be removed in onDestroy.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.binding.PencilcaseInfoBinding
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.base.viewmodel.launchRequest
import com.dordeza.tuwa.basic.starotble.BleConfigBase
import com.dordeza.tuwa.basic.starotble.MainHandlerHolder
import com.dordeza.tuwa.basic.utils.dialog.DialogUtil
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STMyPencilcaseModel
import com.dordeza.tuwa.ui.aicard.fragment.FunctionObserver
import com.dordeza.tuwa.ui.baby.viewmodel.BabyViewModel
import com.dordeza.tuwa.ui.baby.viewmodel.onUnbindDeviceError
import com.dordeza.tuwa.ui.baby.viewmodel.unbindDeviceRequest
import com.dordeza.tuwa.basic.utils.log.LogUtil
import com.dordeza.tuwa.ui.pencilcase.manager.PencilcaseManager

/**
 * 文具盒信息页
 */
class PencilcaseInfoActivity : BaseVmActivity<PencilcaseInfoBinding, BabyViewModel>() {

    /**
     * Read once when the activity object is built, so a current pencil case must be set before
     * launch; if it is null, the !! throws NullPointerException and the screen never opens.
     */
    val pencilcase: STMyPencilcaseModel = PencilcaseManager.currentPencilcase!!

    override fun inflateBinding(): PencilcaseInfoBinding = PencilcaseInfoBinding.inflate(layoutInflater)
    override fun getViewModelClass(): Class<BabyViewModel> = BabyViewModel::class.java

    override fun onLoadData() {
        // 注册广播
        LocalBroadcastManager.getInstance(this).registerReceiver(connectStateReceiver, IntentFilter("stble_connect_state_action"))
        // 注册按钮
        binding.firmwareItem.extSetOnClickNoRepeat(onClick = InfoUpgradeClick(this))
        binding.unbindButton.extSetOnClickNoRepeat(onClick = UnbindClickListener(this))

    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Unbind results posted to bindLiveData are handed to UnbindResultCallback while this
        // activity's lifecycle is active.
        viewModel.bindLiveData.observe(this, FunctionObserver(20, UnbindResultCallback(this) as (Any?) -> Any?))
    }

    override fun onBindListeners() {
        binding.nav.imgBack.extSetOnClickNoRepeat { finish() }
        binding.nav.tvTitle.text = pencilcase.name
        refreshConnectionState()
    }

    /**
     * Runs on bind and on every connection broadcast. When connected, it issues three separate BLE
     * reads, each with its own callback object. When disconnected, power and firmware show the
     * disconnect text, while the serial falls back to the value stored in the model.
     */
    private fun refreshConnectionState() {
        if (pencilcase.isConnected()) {
            // 已连接状态需要读取电量
            val bleController = MainHandlerHolder.mainHandler
            bleController.readBatteryPower(PencilcaseInfoBleCallback(this))
            // 需要读取sn号
            bleController.readSN(PencilcaseInfoBleCallback(this))
            // 需要读取固件版本号
            bleController.readFirmwareVersion(PencilcaseInfoBleCallback(this))
        } else {
            // 设备未连接，电量、sn号固件等数据无法获取
            binding.powerText.text = getString(R.string.pencilcase_disconnect)
            binding.snText.text = pencilcase.sn
            binding.firmwareText.text = getString(R.string.pencilcase_disconnect)
        }
    }

    /**
     * 通知，文具盒一代连接状态发生变化
     */
    private val connectStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The logged state is only for tracing; the refresh checks the model again itself.
            LogUtil.d("====== 收到了通知,文具盒一代 连接状态发生变化：${BleConfigBase.defaultOptions.connectState}")
            refreshConnectionState()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onLoadData; leaving the receiver registered would keep it
        // and this activity referenced after destruction.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(connectStateReceiver)
    }

    companion object {
        /**
         * 解绑设备
         */
        fun unbindDevice(activity: PencilcaseInfoActivity) = with(activity) {
            STHUD.showLoading(getString(R.string.pencilcase_unbinding))
            val vm = viewModel
            val rid = pencilcase.rid
            // The loading HUD is shown first, then the request runs with the case's rid, and
            // errors are routed to onUnbindDeviceError.
            vm.launchRequest({ vm.unbindDeviceRequest(rid) }, { vm.onUnbindDeviceError(it) })
        }

        /**
         * 显示解绑弹框
         */
        fun showUnbindDialog(activity: PencilcaseInfoActivity) = with(activity) {
            // The third text is empty, Cancel only dismisses, and the retry button hands this
            // activity to PencilcaseInfoDeleteConfirm.
            DialogUtil.showNormalAlertDialog(
                getString(R.string.pencilcase_unbind), getString(R.string.pencilcase_unbind_fail_retry), "", getString(R.string.cancel),
                NormalAlertDismissClick,
                getString(R.string.retry),
                PencilcaseInfoDeleteConfirm(this)
            )
        }
    }
}
