/*
 * Builds today's check tasks for the current pencil case and hands them to todayTasks.
 * loadTodayTasks picks where the check times come from: none when the device is offline, the times
 * cached on pencilcaseModel, or a device read through MainHandlerHolder with a
 * ProductCallbackDispatcher. buildTodayTasks turns the times that apply today into timed tasks and
 * adds the optional surface and ruler tasks. It then stores the list back on pencilcaseModel.
 * SyncResultCallback reports into syncResult.
 */
package com.dordeza.tuwa.ui.pencilcase.viewmodel

import androidx.lifecycle.g0_2
import com.dordeza.tuwa.basic.base.viewmodel.BaseViewModel
import com.dordeza.tuwa.basic.starotble.MainHandlerHolder
import com.dordeza.tuwa.basic.utils.TimeUtil
import com.dordeza.tuwa.data.bean.STMyPencilcaseModel
import com.dordeza.tuwa.data.bean.STPencilcaseTodayTaskModel
import com.dordeza.tuwa.data.db.STPencilcaseDayCheckDBModel
import com.dordeza.tuwa.ui.main.activity.ProductCallbackDispatcher
import com.dordeza.tuwa.ui.pencilcase.adapter.TodayTaskAdapter
import com.dordeza.tuwa.ui.pencilcase.manager.PencilcaseManager
import checktime.CheckModel
import checktime.RepeatType

/**
 * @Description: 今日任务 viewModel
 */
class TodayTaskViewModel : BaseViewModel() {
    lateinit var adapter: TodayTaskAdapter         // 列表适配器

    /**
     * Read once when the view model is created; the !! throws if no pencil case is current.
     */
    val pencilcaseModel: STMyPencilcaseModel      // 对应的产品对象
            = PencilcaseManager.currentPencilcase!!

    val syncResult = g0_2<Boolean>()

    val syncResultLive: g0_2<Boolean> = syncResult

    // 当天事件
    val todayTasks: g0_2<List<STPencilcaseTodayTaskModel>> = g0_2<List<STPencilcaseTodayTaskModel>>().apply {
        j(mutableListOf())
    }

    val checkStatus: g0_2<Boolean> = g0_2()

    val checkStatusLive: g0_2<Boolean> = checkStatus

    fun buildTodayTasks(models: List<CheckModel>) {
        val todayTaskList = mutableListOf<STPencilcaseTodayTaskModel>()
        // Throws if the serial number is null; an empty serial skips the timed tasks but still
        // allows the surface and ruler tasks.
        val sn = pencilcaseModel.sn!!
        // Read once, so every task built in this call uses the same online flag.
        val isConnected = pencilcaseModel.isConnected()   // 是否在线

        if (models.isNotEmpty() && sn.isNotEmpty()) {
            for (timeModel in models) {
                val addTime = timeModel.seconds
                val repeatType = timeModel.repeat

                // Going by the checks below, days 1 to 5 count as workdays and 6 and 7 as the
                // weekend; a repeat type other than these three never yields a task.
                val currentDayWeek = TimeUtil.currentDayWeek
                // 周一到周五
                val isWorkDay = repeatType === RepeatType.WorkDay && intArrayOf(1, 2, 3, 4, 5).contains(currentDayWeek)
                // 周六和周日
                val isWeekDay = repeatType === RepeatType.WeekDay && intArrayOf(6, 7).contains(currentDayWeek)
                // 每天
                val isEveryDay = repeatType === RepeatType.EveryDay

                if (isWorkDay || isWeekDay || isEveryDay) {
                    // seconds is an offset from the start of the day, so 27000 gives hour 7 and
                    // minute (27000 - 25200) / 60 = 30, which is titled "07:30" before the
                    // question is appended.
                    val hour = (addTime / 3600).toInt()
                    val minute = ((addTime - hour * 3600) / 60).toInt()
                    var title = "" + hour
                    if (hour < 10) {
                        title = "0$hour"
                    }
                    title += ":"
                    if (minute < 10) {
                        title += "0$minute"
                    } else {
                        title += minute
                    }
                    title += "文具是否收纳整齐"

                    val currentTime = TimeUtil.getCurrentTimeSecond()
                    val currentDayBeginTime = TimeUtil.dayBeginTime(currentTime)
                    // This absolute check time today is the key used to look up this slot's stored
                    // check record.
                    val checkTime = addTime + currentDayBeginTime // 打卡时间戳
                    val checkDbModel = STPencilcaseDayCheckDBModel.queryObject(sn, checkTime)
                    var state: Int
                    // Offline gives 6 whatever the time or record; a slot later than now gives 4;
                    // a past slot gives 5 with no record, otherwise the record's own state.
                    if (!isConnected) {
                        state = 6                    //设备不在线
                    } else if (checkTime > currentTime) {
                        // 打卡时间在现在时间之后
                        state = 4                    //未开启状态
                    } else {
                        if (checkDbModel == null) {
                            // 当前事件未检查
                            state = 5                //未打卡
                        } else {
                            state = checkDbModel.state
                        }
                    }

                    val todayTaskModel = STPencilcaseTodayTaskModel()
                    todayTaskModel.title = title
                    todayTaskModel.state = state             // 打卡状态
                    todayTaskModel.type = 1                  // 类型 1时间
                    todayTaskModel.heart = 0
                    todayTaskModel.coin = 10

                    // Kept on the task, and null when this slot has no record.
                    todayTaskModel.dayCheckDBModel = checkDbModel

                    todayTaskList.add(todayTaskModel)
                }
            }
        }

        // Added whether or not any timed tasks were built. The lookup key is the constant 2, which
        // matches the task type, not a timestamp. Any found record counts as done (3) whatever its
        // state, no record gives 1, and offline gives 6.
        if (pencilcaseModel.surfaceCheck) {
            var state: Int
            val checkDbModel = STPencilcaseDayCheckDBModel.queryObject(sn, 2)
            if (!isConnected) {
                // 设备不在线
                state = 6        // 未连接
            } else {
                state = if (checkDbModel == null) {
                    // 当前事件未检查
                    1
                } else {
                    3            // 已打卡
                }
            }

            val todayTaskModel = STPencilcaseTodayTaskModel()
            todayTaskModel.title = "文具盒表面清洁"
            todayTaskModel.state = state                // 打卡状态
            todayTaskModel.type = 2                     // 类型1.时间 2.表面清洁 3.尺规
            todayTaskModel.heart = 0
            todayTaskModel.coin = 10

            todayTaskModel.dayCheckDBModel = checkDbModel

            todayTaskList.add(todayTaskModel)
        }

        // Same rules as the surface task, with key and type 3.
        if (pencilcaseModel.rulerCheck) {
            var state: Int
            val checkDbModel = STPencilcaseDayCheckDBModel.queryObject(sn, 3)
            if (!isConnected) {
                // 设备不在线
                state = 6        // 未连接
            } else {
                state = if (checkDbModel == null) {
                    // 当前事件未检查
                    1
                } else {
                    3            // 已打卡
                }
            }

            val todayTaskModel = STPencilcaseTodayTaskModel()
            todayTaskModel.title = "尺规是否齐全"
            todayTaskModel.state = state                // 打卡状态
            todayTaskModel.type = 3                     // 类型1.时间 2.表面清洁 3.尺规
            todayTaskModel.heart = 0
            todayTaskModel.coin = 10
            todayTaskModel.dayCheckDBModel = checkDbModel
            todayTaskList.add(todayTaskModel)
        }

        // The shared pencil case model and todayTasks get the same list object.
        pencilcaseModel.pencilcaseTodayCheckModels = todayTaskList
        todayTasks.k(todayTaskList)
    }

    fun loadTodayTasks() {
        if (!pencilcaseModel.isConnected()) {
            // With no times, only the surface and ruler tasks can appear, all in state 6.
            buildTodayTasks(mutableListOf())
        } else if (pencilcaseModel.pencilcaseTodayCheckTimeArr != null) {
            // Cached times are reused without reading the device.
            buildTodayTasks(pencilcaseModel.pencilcaseTodayCheckTimeArr!!)
        } else {
            // This branch builds nothing itself; it asks the device for the check times, passing
            // this view model and the value 8 to the dispatcher.
            val taskCallback =
                ProductCallbackDispatcher(8, this)
            MainHandlerHolder.mainHandler.readTodayTimeForCheck(taskCallback)
        }
    }
}
