/*
 * Home-screen fragment for the pencil case. initData builds the today-task adapter and subscribes
 * three view-model streams to handlers, and initListener wires five click targets. onResume and
 * refreshDataFromDevice both rebuild today's tasks; refreshDataFromDevice first syncs with the
 * device when one is connected.
 */
package com.dordeza.tuwa.ui.pencilcase.fragment

import app.binding.PencilcaseHomeBinding
import com.dordeza.tuwa.basic.base.activity.FunctionObserver
import com.dordeza.tuwa.basic.base.fragment.BaseViewModelFragment
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.pencilcase.adapter.TodayTaskAdapter
import com.dordeza.tuwa.ui.pencilcase.manager.PencilcaseManager
import com.dordeza.tuwa.ui.pencilcase.viewmodel.SyncResultCallback
import com.dordeza.tuwa.ui.pencilcase.viewmodel.TodayTaskViewModel

/**
 * 首页中的文具盒：设备入口、今日任务、快捷入口
 */
class PencilcaseHomeFragment : BaseViewModelFragment<PencilcaseHomeBinding, TodayTaskViewModel>() {

    companion object {
        const val requestCode = 1001
    }

    override fun getViewBinding(): PencilcaseHomeBinding = PencilcaseHomeBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<TodayTaskViewModel> = TodayTaskViewModel::class.java

    override fun initData() {
        // The adapter is stored on the view model before it is set on the list, and its
        // onTaskClick handler holds this fragment.
        viewModel.adapter = TodayTaskAdapter().apply {
            tasks = mutableListOf()
            context = requireContext()
            onTaskClick = PencilcaseTaskClaimHandler(this@PencilcaseHomeFragment)
        }
        binding.todayCheckList.adapter = viewModel.adapter

        // Observing with viewLifecycleOwner ties each subscription to the view. The subscriptions
        // stop when the view is destroyed, so a new view subscribes again without doubling up. The
        // handler casts are unchecked at runtime.
        @Suppress("UNCHECKED_CAST")
        viewModel.todayTasks.e(viewLifecycleOwner, FunctionObserver(0, PencilcaseTodayTaskListHandler(this) as (Any?) -> Any?))
        @Suppress("UNCHECKED_CAST")
        viewModel.syncResult.e(viewLifecycleOwner, FunctionObserver(1, PencilcaseSyncResultHandler(this) as (Any?) -> Any?))
        @Suppress("UNCHECKED_CAST")
        viewModel.checkStatus.e(viewLifecycleOwner, FunctionObserver(2, PencilcaseReloadHandler(this) as (Any?) -> Any?))
    }

    override fun initListener() {
        binding.pencilcaseImage.extSetOnClickNoRepeat(onClick = PencilcaseInfoOrConnectClick(this))
        binding.editTimeText.extSetOnClickNoRepeat(onClick = PencilcaseCheckTimeClick(this))
        binding.myStationeryImage.extSetOnClickNoRepeat(onClick = PencilcaseStationeryClick(this))
        binding.openCountImage.extSetOnClickNoRepeat(onClick = PencilcaseOpenCountClick(this))
        binding.gameEnterImage.extSetOnClickNoRepeat(onClick = PencilcaseUnityClick(this))
    }

    /**
     * 回到首页时（连接页、设置页返回）按当前连接状态重新生成今日任务
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadTodayTasks()
    }

    /**
     * 下拉刷新首页时：从文具盒同步使用数据，同步完成后刷新今日任务
     */
    fun refreshDataFromDevice() {
        // Without a connection there is nothing to sync, so only the task list is rebuilt.
        if (!PencilcaseManager.isConnected()) {
            viewModel.loadTodayTasks()
            return
        }
        // The loading indicator is shown here but not hidden in this method. The sync result goes
        // to SyncResultCallback, which is given the view model.
        STHUD.showLoading()
        PencilcaseManager.syncUsedCount(SyncResultCallback(viewModel))
    }
}
