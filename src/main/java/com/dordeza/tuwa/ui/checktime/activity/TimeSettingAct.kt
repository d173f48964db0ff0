/*
 * Lets the user add, edit or delete one daily check time, then sends the whole list of times to
 * the connected device over BLE. onCreate reads the shared TimeSettingState (isAdd, editModel,
 * editIndex, allTimeCheckArr), preloads the wheels and repeat-type buttons when editing, and wires
 * listeners that write the chosen hour, minute and type back into this activity's fields. The
 * complete button checks the choice against the other stored times, updates allTimeCheckArr and
 * calls sendSchedule. sendSchedule packs every entry into a byte buffer, hands it to STBLEConnect
 * and waits for BleManager's callback before closing the screen. Delete removes the entry and then
 * follows the same send path.
 */
package com.dordeza.tuwa.ui.checktime.activity

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.dordeza.tuwa.R
import com.dordeza.tuwa.module.checktime.state.TimeSettingState
import com.dordeza.tuwa.module.widget.wheel.OnWheelChangeListener
import com.dordeza.tuwa.module.widget.wheel.adapter.NumericWheelAdapter
import com.dordeza.tuwa.core.task.ShowLoadingTask
import com.dordeza.tuwa.core.ble.BleManager
import com.dordeza.tuwa.core.ble.STBLEConnect
import com.dordeza.tuwa.core.ble.model.DayCheckModel
import com.dordeza.tuwa.core.ble.exception.BleException
import com.dordeza.tuwa.core.ble.protocol.ScheduleEncoder
import logging.AppLogger
import com.dordeza.tuwa.util.toast.ToastUtils
import com.dordeza.tuwa.basic.base.BaseAct
import com.dordeza.tuwa.databinding.ActivityTimeSettingBinding
import com.dordeza.tuwa.ui.view.widget.WheelView
import kotlin.jvm.internal.Lambda

/**
 * @Description 具体时间设置
 */

class TimeSettingAct : BaseAct(R.layout.activity_time_setting) {
    /**
     * Hour picked on the hour wheel, 0 to 23. WheelChangeListener type 0 keeps it in sync, and it
     * is preloaded from editModel when editing.
     */
    var selectedHour: Int = 0
    /**
     * Minute picked on the minute wheel, 0 to 59. WheelChangeListener type 1 keeps it in sync, and
     * it is preloaded from editModel when editing.
     */
    var selectedMinute: Int = 0
    /**
     * Repeat type chosen with textView4, textView5 or textView6. In add mode it stays WorkDay
     * until another button is tapped.
     */
    var selectedType: DayCheckModel.Type = DayCheckModel.Type.WorkDay

    companion object {
        const val NO_ARG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The first getBinding() call here runs the lazy BindingInflater, which inflates the
        // layout and sets it as content view. Every later binding access reuses that same
        // instance.
        applyCorners(getBinding().completeButton, resources.getDimension(R.dimen.dp22), ContextCompat.getColor(this, R.color.cECECEC))
        applyCorners(getBinding().textView4, resources.getDimension(R.dimen.dp33), ContextCompat.getColor(this, R.color.cECECEC))
        applyCorners(getBinding().textView5, resources.getDimension(R.dimen.dp33), ContextCompat.getColor(this, R.color.cFFFFFF))
        applyCorners(getBinding().textView6, resources.getDimension(R.dimen.dp33), ContextCompat.getColor(this, R.color.cFFFFFF))

        if (TimeSettingState.isAdd) {
            AppLogger.debug("[TimeSettingAct] 添加新的 isAdd = ${TimeSettingState.isAdd}")
            //新增
            getBinding().tvRightDel.visibility = View.GONE
        } else {
            AppLogger.debug("[TimeSettingAct] 修改现有的 isAdd = ${TimeSettingState.isAdd}")
            AppLogger.debug("[TimeSettingAct] editModel = ${TimeSettingState.editModel}")
            AppLogger.debug("[TimeSettingAct] editIndex = ${TimeSettingState.editIndex}")
            AppLogger.debug("[TimeSettingAct] allTimeCheckArr = ${TimeSettingState.allTimeCheckArr}")
            //编辑
            val editHour = (TimeSettingState.editModel!!.time / 3600).toInt()
            // editModel.time is seconds since midnight. For example, 27000 gives 27000/3600 = 7
            // hours and (27000 - 25200)/60 = 30 minutes. editModel must be non-null in edit mode,
            // or the !! throws.
            val editMinute = ((TimeSettingState.editModel!!.time - editHour * 3600) / 60).toInt()
            selectedHour = editHour
            selectedMinute = editMinute
            // Highlights the matching button and sets selectedType. Any type other than WorkDay or
            // WeekDay falls through to EveryDay.
            if (TimeSettingState.editModel!!.type == DayCheckModel.Type.WorkDay) {
                selectWorkDay()
            } else if (TimeSettingState.editModel!!.type == DayCheckModel.Type.WeekDay) {
                selectWeekDay()
            } else {
                selectEveryDay()
            }
            getBinding().tvRightDel.visibility = View.VISIBLE
            // isDeleted makes the removal happen only once. A repeated tap, for example after a
            // failed send, resends the already shortened list instead of removing a second entry.
            var isDeleted = false
            getBinding().tvRightDel.setOnClickListener { //删除
                if (!isDeleted) {
                    val newArr = TimeSettingState.allTimeCheckArr.toMutableList()
                    // editIndex must point into allTimeCheckArr. The list is copied, shrunk and
                    // reassigned rather than changed in place.
                    newArr.removeAt(TimeSettingState.editIndex)
                    TimeSettingState.allTimeCheckArr = newArr.toTypedArray()
                    isDeleted = true
                }
                sendSchedule(true) //直接发送删除
            }
        }

        val hourWheelView = getBinding().settingAlarmWheelHour
        val hourAdapter =
            NumericWheelAdapter(
                this,
                0,
                23,
                hourWheelView,
                ContextCompat.getColor(this, R.color.wheel_text_color),
                ContextCompat.getColor(this, R.color.c7BB5A6),
                -2003199591,
                false,
                46,
                8,
                7,
                7,
                1
            )
        hourAdapter.labelOffset = 9
        hourWheelView.visibleItems = 3
        hourWheelView.setCenterDrawable(R.drawable.bg_scroll_wheel_center)
        hourWheelView.setAdapter(hourAdapter)
        // This runs after selectedHour has been loaded from editModel, so editing opens at the
        // stored hour and adding opens at 0.
        hourWheelView.setCurrentItem(selectedHour, false)
        // Type code 0 routes this wheel's changes to selectedHour. The minute wheel below uses 1
        // for selectedMinute.
        hourWheelView.addChangingListener(WheelChangeListener(0, this))

        val minuteWheelView = getBinding().settingAlarmWheelMinute
        minuteWheelView.visibleItems = 3
        minuteWheelView.setCenterDrawable(R.drawable.bg_scroll_wheel_center)
        val minuteAdapter =
            NumericWheelAdapter(
                this,
                0,
                59,
                minuteWheelView,
                ContextCompat.getColor(this, R.color.wheel_text_color),
                ContextCompat.getColor(this, R.color.c7BB5A6),
                -2003199591,
                false,
                46,
                8,
                7,
                7,
                1
            )
        minuteWheelView.setAdapter(minuteAdapter)
        minuteWheelView.setCurrentItem(selectedMinute, false)
        minuteWheelView.addChangingListener(WheelChangeListener(1, this))

        // ActionClickListener type codes: 1 is complete, 2 is cancel, and 3 to 5 pick WorkDay,
        // WeekDay and EveryDay.
        getBinding().completeButton.setOnClickListener(ActionClickListener(1, this))

        getBinding().cancelButton.setOnClickListener(ActionClickListener(2, this))

        getBinding().textView4.setOnClickListener(ActionClickListener(3, this))

        getBinding().textView5.setOnClickListener(ActionClickListener(4, this))

        getBinding().textView6.setOnClickListener(ActionClickListener(5, this))
    }

    /**
     * Sends the entire allTimeCheckArr, not just the edited entry, so both saving and deleting go
     * through here. isDelete only changes the loading text and the toast text.
     */
    fun sendSchedule(isDelete: Boolean) {
        var msg = getString(R.string.check_time_set)
        if (isDelete) {
            msg = getString(R.string.check_time_del)
        }
        runOnUiThread(ShowLoadingTask(this, msg))
        val bleManager = BleManager.getInstance()
        val weekArr = TimeSettingState.allTimeCheckArr
        // BleManager holds one callback, so assigning it before sending routes this send's result
        // here. Both success and failure hide the loading view on the UI thread.
        val callback = object : BleManager.ScheduleCallback {
            override fun onResult(result: Boolean, e: BleException?) {
                runOnUiThread {
                    hideLoading()
                    if (result) {
                        ToastUtils.show(this@TimeSettingAct, msg + getString(R.string.success))
                        //延时返回
                        Handler(Looper.getMainLooper()).postDelayed({
                            finish()
                        }, 1000)
                    } else {
                        ToastUtils.show(this@TimeSettingAct, msg + getString(R.string.failed))
                    }
                }
            }

        }
        // Removes any pending handler message with what = 14 from an earlier send before a new one
        // is queued 2000 ms later. This keeps at most one such message from this method pending.
        bleManager.handler.removeMessages(14)
        bleManager.callback = callback
        var headerInt = 0
        // Buffer layout: byte 0 holds the entry count. Each entry then takes 4 bytes starting at
        // index*4+1, with the repeat type in its last byte. Entry 0 spans bytes 1 to 4, and entry
        // 3 spans bytes 13 to 16, the last of the 17.
        val scheduleContent = ByteArray(17)
        scheduleContent.fill(0)
        for (index in weekArr.indices) {
            // Counts entries for the header byte and ends equal to weekArr.size.
            headerInt++
            val timeCheckModel = weekArr[index]
            val time = timeCheckModel.time
            val type = timeCheckModel.type
            val bytePosition = index * 4 + 1
            // Encodes the entry's time starting at bytePosition. The type byte is written three
            // bytes further on, after this call.
            ScheduleEncoder.writeAlertTime(
                byte = scheduleContent,
                bytePosition = bytePosition,
                alertTime = time,
                isHeavyAlert = true
            )
            // the repeat type sits in the last byte of each 4-byte entry
            if (type == DayCheckModel.Type.WorkDay) {
                val typePosition = bytePosition + 3
                // The size check skips the type byte for any entry whose last byte would lie past
                // index 16.
                if (scheduleContent.size > typePosition) {
                    scheduleContent[typePosition] = 0x01f
                }
            } else if (type == DayCheckModel.Type.WeekDay) {
                val typePosition = bytePosition + 3
                if (scheduleContent.size > typePosition) {
                    scheduleContent[typePosition] = 0x60
                }
            } else if (type == DayCheckModel.Type.EveryDay) {
                val typePosition = bytePosition + 3
                if (scheduleContent.size > typePosition) {
                    scheduleContent[typePosition] = 0x7F
                }
            }
        }
        val headerSize = ScheduleEncoder.headerSize
        // Masking keeps the count within one byte; for example, 3 entries give 0x03.
        scheduleContent[0] =
            (headerInt and 0xFF).toByte()
        // The encoded buffer is appended to a fixed hex prefix and sent as a string through
        // STBLEConnect.
        val encode = ScheduleEncoder.encode(scheduleContent)
        STBLEConnect.getInstance().sendData("5a130e00${encode}")
        val msgId = 14
        bleManager.handler.sendMessageDelayed(bleManager.handler.obtainMessage(msgId), 2000)
    }

    /**
     * Marks WorkDay as selected: textView4 gets the highlighted shape and white text, and the
     * other two buttons get the plain shape and dark text. selectWeekDay and selectEveryDay do the
     * same for textView5 and textView6.
     */
    @SuppressLint("ResourceAsColor")
    fun selectWorkDay() {
        this.selectedType = DayCheckModel.Type.WorkDay
        getBinding().textView4.background = resources.getDrawable(R.drawable.shape_ff7bb5a6, null)
        getBinding().textView5.background = resources.getDrawable(R.drawable.shape_ffeaeaea, null)
        getBinding().textView6.background = resources.getDrawable(R.drawable.shape_ffeaeaea, null)
        getBinding().textView4.setTextColor(ContextCompat.getColor(this, R.color.cFFFFFF))
        getBinding().textView5.setTextColor(ContextCompat.getColor(this, R.color.c4A4A4A))
        getBinding().textView6.setTextColor(ContextCompat.getColor(this, R.color.c4A4A4A))
    }

    fun selectWeekDay() {
        this.selectedType = DayCheckModel.Type.WeekDay
        getBinding().textView4.background = resources.getDrawable(R.drawable.shape_ffeaeaea, null)
        getBinding().textView5.background = resources.getDrawable(R.drawable.shape_ff7bb5a6, null)
        getBinding().textView6.background = resources.getDrawable(R.drawable.shape_ffeaeaea, null)
        getBinding().textView4.setTextColor(ContextCompat.getColor(this, R.color.c4A4A4A))
        getBinding().textView5.setTextColor(ContextCompat.getColor(this, R.color.cFFFFFF))
        getBinding().textView6.setTextColor(ContextCompat.getColor(this, R.color.c4A4A4A))
    }

    fun selectEveryDay() {
        this.selectedType = DayCheckModel.Type.EveryDay
        getBinding().textView4.background = resources.getDrawable(R.drawable.shape_ffeaeaea, null)
        getBinding().textView5.background = resources.getDrawable(R.drawable.shape_ffeaeaea, null)
        getBinding().textView6.background = resources.getDrawable(R.drawable.shape_ff7bb5a6, null)
        getBinding().textView4.setTextColor(ContextCompat.getColor(this, R.color.c4A4A4A))
        getBinding().textView5.setTextColor(ContextCompat.getColor(this, R.color.c4A4A4A))
        getBinding().textView6.setTextColor(ContextCompat.getColor(this, R.color.cFFFFFF))
    }

    fun getBinding(): ActivityTimeSettingBinding {
        return viewBinding
    }

    /**
     * Lazy, so BindingInflater inflates the layout and sets the content view only on first access.
     */
    private val viewBinding: ActivityTimeSettingBinding by lazy(BindingInflater(this))


    // Gives the view a rounded background in the given color.
    private fun applyCorners(view: View, radius: Float, color: Int) {
        // Replaces any existing background. In edit mode the select methods run after this and
        // override the rounded shapes on textView4 to textView6 with drawable resources.
        view.background = GradientDrawable().apply {
            cornerRadius = radius
            setColor(color)
        }
    }

    /**
     * Shared by both wheels; type decides which field receives newValue. Both adapters start at 0,
     * so the wheel position equals the hour or minute value.
     */
    class WheelChangeListener(private val type: Int, private val context: TimeSettingAct) :
        OnWheelChangeListener {
        override fun onChanged(wheel: WheelView, oldValue: Int, newValue: Int) {
            when (type) {
                0 -> {
                    context.selectedHour = newValue
                }
                1 -> {
                    context.selectedMinute = newValue
                }
                else -> throw NullPointerException()
            }
        }
    }

    class ActionClickListener(
        private val type: Int,
        private val context: TimeSettingAct
    ) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            when (type) {
                1 -> { //completeButton
                    // Nothing in the shared state changes unless a device is connected.
                    val isConnected = STBLEConnect.getInstance().isConnected()
                    val nums = TimeSettingState.allTimeCheckArr
                    if (!isConnected) {
                        ToastUtils.show(context, context.getString(R.string.please_bond_device))
                        return
                    }
                    AppLogger.debug("selectHour = ${context.selectedHour} , selectMinute = ${context.selectedMinute}")
                    if (TimeSettingState.isAdd) {
                        //新增 是否存在重复闹钟
                        for (index in nums.indices) {
                            val num = nums[index]
                            val time = num.time
                            val hour = (time / 3600).toInt()
                            val minute = ((time - hour * 3600) / 60).toInt()
                            if (hour == context.selectedHour && minute == context.selectedMinute) {
                                ToastUtils.show(context, context.getString(R.string.already_time_alarm))
                                return
                            }
                        }
                    } else {
                        // Returns without feedback if editModel is null.
                        val editHour = (TimeSettingState.editModel?:return).time
                        val editHour2 = (editHour / 3600).toInt()
                        val editMinute =
                            ((TimeSettingState.editModel!!.time - editHour2 * 3600) / 60).toInt()
                        // Same time and same type means nothing changed. Same time with a new type
                        // falls through and is saved.
                        if (editHour2 == context.selectedHour && editMinute == context.selectedMinute) {
                            //没修改 直接退出（除了选择是否重复）
                            val modelType = TimeSettingState.editModel!!.type
                            if (modelType == context.selectedType) {
                                ToastUtils.show(context, context.getString(R.string.no_modify))
                                return
                            }
                        }
                        //既不是新增，也不是修改原数据 那就是修改时间了
                        //判断不和其它重叠正常发送
                        for (index in nums.indices) {
                            val num = nums[index]
                            val time = num.time
                            val hour = (time / 3600).toInt()
                            val minute = ((time - hour * 3600) / 60).toInt()
                            // The entry at the old time is the one being edited, so it is skipped.
                            // For example, editing 07:30 to 08:00 is refused only if another entry
                            // is already at 08:00.
                            if (hour == editHour2 && minute == editMinute) {
                                //老的数据 不用管
                            } else {
                                //新的有哪一个时间和ta冲突了 不给设置
                                if (hour == context.selectedHour && minute == context.selectedMinute) {
                                    ToastUtils.show(
                                        context,
                                        context.getString(R.string.already_time_alarm)
                                    )
                                    return
                                }
                            }
                        }
                    }
                    // Rebuilds seconds since midnight; for example, 7:30 gives 7*3600 + 30*60 =
                    // 27000.
                    val time = context.selectedHour * 3600 + context.selectedMinute * 60
                    val model = DayCheckModel(time.toLong(), context.selectedType)
                    // Add mode appends to a copy and reassigns it. Edit mode overwrites the
                    // editIndex slot in the existing array.
                    if (TimeSettingState.isAdd) {
                        val newList = mutableListOf<DayCheckModel>()
                        for (arr in nums) {
                            newList.add(arr)
                        }
                        newList.add(model)
                        TimeSettingState.allTimeCheckArr = newList.toTypedArray()
                    } else {
                        TimeSettingState.allTimeCheckArr[TimeSettingState.editIndex] = model
                    }
                    // sendSchedule reads allTimeCheckArr, so it must run after the update above.
                    context.sendSchedule(false)
                }
                2 -> {
                    context.finish()
                }
                3 -> {
                    context.selectWorkDay()
                }
                4 -> {
                    context.selectWeekDay()
                }
                5 -> {
                    context.selectEveryDay()
                }
                else -> throw NullPointerException()
            }
        }
    }

     /**
      * Lazy initializer for viewBinding. It calls the binding class's static
      * inflate(LayoutInflater) by reflection, sets the root as content view, and for data binding
      * sets the activity as lifecycle owner.
      */
     private class BindingInflater(private val activity: ComponentActivity) :
        Lambda<ActivityTimeSettingBinding>(0), () -> ActivityTimeSettingBinding {
        override fun invoke(): ActivityTimeSettingBinding {
            val layoutInflater = activity.layoutInflater
            val method = ActivityTimeSettingBinding::class.java.getMethod(
                "inflate", LayoutInflater::class.java
            )
            // The receiver is null because inflate is static.
            val data = method.invoke(null, layoutInflater)
            val binding = data as ActivityTimeSettingBinding
            activity.setContentView(binding.root)
            if (binding is ViewDataBinding) binding.lifecycleOwner = activity
            return binding
        }
    }
}
