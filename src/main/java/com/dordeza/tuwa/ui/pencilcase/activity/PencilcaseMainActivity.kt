/*
 * Screen for a Bluetooth pencil case that lists today's tasks, lets the user claim a task's coin
 * reward and pulls device data into the app. initRefresh and the connection-state broadcast both
 * go through checkConnection. When the device is connected, that starts syncDeviceData, which
 * hands a PencilcaseSyncTask to DataSyncHelper; otherwise it only reloads local data. The view
 * model's LiveData results then hide the loading HUD, end the refresh animation and reload data.
 * The task adapter is built in initViews and stored on the view model, so list updates depend on
 * that having run.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.dordeza.tuwa.basic.base.activity.BaseVmActivity
import com.dordeza.tuwa.basic.utils.ActivityUtil
import com.dordeza.tuwa.basic.utils.STUserUtil
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.basic.utils.log.LogUtil
import com.dordeza.tuwa.data.db.STPencilcaseDayCheckDBModel
import com.dordeza.tuwa.databinding.ActivityPencilcaseMainBinding
import com.dordeza.tuwa.device.ble.STBLEConnect
import com.dordeza.tuwa.ui.pencilcase.adapter.PencilcaseTodayTaskAdapter
import com.dordeza.tuwa.ui.pencilcase.sync.DataSyncHelper
import com.dordeza.tuwa.ui.pencilcase.unity.MainUnityActivity
import com.dordeza.tuwa.ui.pencilcase.viewmodel.PencilcaseMainViewModel
import com.dordeza.tuwa.ui.pencilcase.viewmodel.PencilcaseSyncTask
import f.n.a.i_2

/**
 * 文具盒
 */
class PencilcaseMainActivity : BaseVmActivity() {

    /**
     * Re-checks the connection whenever the connection-state broadcast arrives, posting through
     * runOnUiThread because checkConnection touches views.
     */
    private val bleStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            LogUtil.i(" PencilcaseMainActivity 收到蓝牙连接状态变化的通知：" + STBLEConnect.getInstance().connectState)
            runOnUiThread { checkConnection() }
        }
    }

    /**
     * Typed view of the base class binding; the cast holds because inflateBinding returns this
     * binding type.
     */
    private val mBinding: ActivityPencilcaseMainBinding
        get() = binding as ActivityPencilcaseMainBinding

    private val vm: PencilcaseMainViewModel
        get() = viewModel as PencilcaseMainViewModel

    override fun inflateBinding(): ViewBinding {
        return ActivityPencilcaseMainBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<PencilcaseMainViewModel> {
        return PencilcaseMainViewModel::class.java
    }

    override fun initRefresh() {
        mBinding.refreshLayout.setEnableRefresh(true)
        mBinding.refreshLayout.setEnableLoadMore(false)
        // Pull-to-refresh always goes through syncDeviceData, which ends the refresh itself when
        // the device is not connected.
        mBinding.refreshLayout.setOnRefreshListener { syncDeviceData() }
        checkConnection()
    }

    override fun initListeners() {
        mBinding.imgPencilcase.extSetOnClickNoRepeat {
            start(PencilcaseInfoActivity::class.java)
        }
        mBinding.imgMyStationery.extSetOnClickNoRepeat {
            // The stationery and check-time screens need a live connection; otherwise only a toast
            // is shown.
            if (!vm.bleDevice.isConnected()) {
                STHUD.showToast(getString(2131755355))
                return@extSetOnClickNoRepeat
            }
            start(PencilcaseStationeryActivity::class.java)
        }
        mBinding.imgOpenCount.extSetOnClickNoRepeat {
            start(PencilcaseOpenCountActivity::class.java)
        }
        mBinding.imgGameEnter.extSetOnClickNoRepeat {
            LogUtil.i("进入游戏")
            start(MainUnityActivity::class.java)
        }
        mBinding.tvEditTime.extSetOnClickNoRepeat {
            if (!vm.bleDevice.isConnected()) {
                STHUD.showToast(getString(2131755355))
                return@extSetOnClickNoRepeat
            }
            start(PencilcaseCheckTimeActivity::class.java)
        }
        // Paired with the unregister call in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(bleStateReceiver, IntentFilter("stble_connect_state_action"))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // On either outcome the refresh animation is ended, with the result as its success flag;
        // only success reloads data.
        vm.syncResult.observe(this, Observer { result ->
            STHUD.hideLoading()
            if (result) {
                vm.refreshData()
            } else {
                STHUD.showToast("文具盒使用数据同步失败")
            }
            mBinding.refreshLayout.finishRefresh(result)
        })
        vm.todayTasks.observe(this, Observer { datas ->
            val adapter = vm.todayTaskAdapter
            if (adapter != null) {
                adapter.items = datas
                adapter.notifyDataSetChanged()
            }
        })
        vm.checkResult.observe(this, Observer { result ->
            if (result) {
                vm.refreshData()
            }
        })
        PencilcaseEvents.connectState.observe(this, Observer {
            vm.refreshData()
        })
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        mBinding.nav.imgBack.extSetOnClickNoRepeat {
            finish()
        }
        mBinding.nav.tvTitle.text = "${STUserUtil.currentBaby()?.nickname}"
        // Orientation 1 is vertical, not reversed.
        mBinding.ryTodayCheck.layoutManager = LinearLayoutManager(this, 1, false)
        vm.todayTaskAdapter = PencilcaseTodayTaskAdapter(this) onTaskClick@{ taskModel ->
            i_2.a("点击领取任务:" + taskModel)
            val mVm = vm
            val sn = mVm.bleDevice.sn
            val pencilcaseTodayCheckModels = mVm.bleDevice.pencilcaseTodayCheckModels
            // Claiming needs a known device serial and loaded check models; otherwise taskResult
            // is set to false.
            if (sn.isNotEmpty() && pencilcaseTodayCheckModels != null) {
                // Only tasks in state 1 are claimable; any other state does nothing and leaves
                // taskResult unchanged.
                if (taskModel.state == 1) {
                    val insertResult: Boolean
                    // Type 1 tasks are claimed by updating their existing record to state 3, and
                    // other types by inserting a new record. A mismatched pair, such as a type 1
                    // task with no record, returns without setting taskResult.
                    if (taskModel.dayCheckDBModel != null) {
                        if (taskModel.type != 1) {
                            return@onTaskClick
                        }
                        taskModel.dayCheckDBModel!!.state = 3
                        insertResult = STPencilcaseDayCheckDBModel.insertOrReplaceObject(taskModel.dayCheckDBModel!!)
                    } else {
                        if (taskModel.type == 1) {
                            return@onTaskClick
                        }
                        insertResult = STPencilcaseDayCheckDBModel.insertOrReplaceObject(STPencilcaseDayCheckDBModel(sn, taskModel.type))
                    }
                    mVm.taskResult.value = insertResult
                    // Coins are added only after the database write succeeded.
                    if (insertResult) {
                        mVm.bleDevice.addCoinCount(taskModel.coin)
                    }
                }
            } else {
                mVm.taskResult.value = false
            }
        }
        mBinding.ryTodayCheck.adapter = vm.todayTaskAdapter
    }

    fun checkConnection() {
        if (vm.bleDevice.isConnected()) {
            syncDeviceData()
            return
        }
        // Without a connection no sync is possible, so the spinner is stopped and cached data is
        // shown.
        mBinding.refreshLayout.finishRefresh(false)
        vm.refreshData()
    }

    fun syncDeviceData() {
        if (!vm.bleDevice.isConnected()) {
            mBinding.refreshLayout.finishRefresh(false)
            // The toast is shown only while this screen is in front.
            if (ActivityUtil.getCurrentActivity() == this) {
                STHUD.showToast(getString(2131755343))
            }
            return
        }
        LogUtil.i("================ 开始刷新数据 ================ ")
        // Cached data is shown first; the loading HUD stays up until the syncResult observer hides
        // it.
        vm.refreshData()
        STHUD.showLoading("设备同步数据到app")
        DataSyncHelper.Companion.execute(PencilcaseSyncTask(vm))
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(bleStateReceiver)
    }
}
