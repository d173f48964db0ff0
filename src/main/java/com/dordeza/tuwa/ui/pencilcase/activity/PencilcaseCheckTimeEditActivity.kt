/*
 * Adds, edits or deletes one daily check time for the pencil case and writes the whole list to the
 * device over BLE. Mode and data come from PencilcaseManager when the activity is created: syncing
 * selects add mode, while pendingRequest, pendingCount and pendingCommands give the entry being
 * edited, its position and the full list. The hour and minute wheels and three repeat buttons feed
 * selectedHour, selectedMinute and repeatType. Saving or deleting rebuilds pendingCommands, and
 * sendTimeSettings encodes that array into a fixed 17-byte payload, writes it, and arms a
 * two-second timeout on the BLE handler.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import android.view.View
import android.widget.TextView
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.BaseActivity
import com.dordeza.tuwa.basic.starotble.BleConfigBase
import com.dordeza.tuwa.basic.starotble.MainHandlerHolder
import com.dordeza.tuwa.basic.utils.extSetBorder
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.basic.utils.log.LogUtil
import com.dordeza.tuwa.ui.pencilcase.manager.PencilcaseManager
import app.callbacks.ListenerDispatcher
import checktime.CheckModel
import checktime.RepeatType
import bytes.ByteUtil
import planwidget.PickerOption
import compat.ContextColorUtil
import app.binding.PencilcaseCheckTimeEditBinding
import kotlin.jvm.internal.Ref

class PencilcaseCheckTimeEditActivity : BaseActivity<PencilcaseCheckTimeEditBinding>() {
    /**
     * All four values are copied when the activity is created, so the caller must set them on
     * PencilcaseManager before starting it; later changes there are not seen.
     */
    val isAdd: Boolean = PencilcaseManager.syncing
    val editModel: CheckModel? = PencilcaseManager.pendingRequest
    val editIndex: Int = PencilcaseManager.pendingCount
    val allTimeChecks: Array<CheckModel> = PencilcaseManager.pendingCommands
    private companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun inflateBinding(): PencilcaseCheckTimeEditBinding {
        return PencilcaseCheckTimeEditBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Wheel indices equal the values because the items are built in order from 0, so index 7
        // on the hour wheel means hour 7.
        binding.wheelHour.setOnSelectedListener { index ->
            selectedHour = index
        }

        binding.wheelMinute.setOnSelectedListener { index ->
            selectedMinute = index
        }

        binding.btnSave.extSetOnClickNoRepeat {
            if (isAdd){
                // Four entries means no free slot is left. The add is refused and nothing is
                // sent.
                val lastTime = allTimeChecks.size >= 4
                if (lastTime){
                    STHUD.showToast("最多4次检查")
                    return@extSetOnClickNoRepeat
                }
                // Time is stored as seconds since midnight: 07:30 gives 7 * 3600 + 30 * 60 =
                // 27000.
                val model = CheckModel(seconds = (selectedHour * 3600 + selectedMinute * 60).toLong(), repeat = repeatType)
                val filled = allTimeChecks.toMutableList()
                // The new entry goes to the front.
                filled.add(DEFAULT_INDEX,model)
                // Only the shared array changes here; the device gets the new list when
                // sendTimeSettings reads pendingCommands below.
                PencilcaseManager.pendingCommands = filled.toTypedArray()
            }else{
                //edit
                editModel?.let {
                    val seconds = (selectedHour * 3600 + selectedMinute * 60).toLong()
                    val newModule = editModel.copy(seconds = seconds, repeat = repeatType)

                    val filled = allTimeChecks.toMutableList()
                    // The old entry at editIndex is removed and the edited copy goes to the front,
                    // so an edited entry moves to position 0; copy keeps every other field of
                    // editModel. If editModel is null, nothing is rebuilt and the current
                    // pendingCommands are sent unchanged.
                    filled.removeAt(editIndex)
                    filled.add(DEFAULT_INDEX,newModule)
                    PencilcaseManager.pendingCommands = filled.toTypedArray()
                }
            }
            // Reached by every save that is not refused, including an edit with a null editModel.
            sendTimeSettings(false)
        }



        binding.tvWorkDay.extSetOnClickNoRepeat {
            repeatType = RepeatType.WorkDay
            highlightRepeatOption(binding.tvWorkDay)
        }
        binding.tvWeekDay.extSetOnClickNoRepeat {
            repeatType = RepeatType.WeekDay
            highlightRepeatOption(binding.tvWeekDay)
        }
        binding.tvEveryDay.extSetOnClickNoRepeat {
            repeatType = RepeatType.EveryDay
            highlightRepeatOption(binding.tvEveryDay)
        }


        for (i in 0..23) {
            // Labels get two digits, so 5 becomes "05".
            val s = if (i < 10) "0$i" else "$i"
            hourItems.add(PickerOption(s))
        }
        binding.wheelHour.setItems(hourItems.toTypedArray())

        for (i in 0..59) {
            val s = if (i < 10) "0$i" else "$i"
            minuteItems.add(PickerOption(s))
        }
        binding.wheelMinute.setItems(minuteItems.toTypedArray())

        binding.navBar.imgBack.extSetOnClickNoRepeat {
            onBackPressed()
        }

        binding.navBar.tvTitle.text = getString(R.string.pencilcase_time_setting_title)

        // 默认选中工作日
        highlightRepeatOption(binding.tvWorkDay)

        if (isAdd) {
            LogUtil.i("[TimeSettingAct] 添加新的 isAdd = $isAdd")
            binding.navBar.tvRight.visibility = View.GONE

        } else {
            LogUtil.i("[TimeSettingAct] 修改现有的 isAdd = $isAdd")
            LogUtil.i("[TimeSettingAct] editModel = $editModel")
            LogUtil.i("[TimeSettingAct] editIndex = $editIndex")
            LogUtil.i("[TimeSettingAct] allTimeCheckArr = $allTimeChecks")
            // Without an entry to edit, the method returns here, so the wheels stay at 00:00 and
            // the delete action is never wired.
            if (editModel == null) {
                return
            }
            val securesTime = editModel.seconds
            // This reverses the save formula: 27000 seconds gives hour 27000 / 3600 = 7 and minute
            // (27000 - 25200) / 60 = 30; leftover seconds are dropped.
            val hour = (securesTime / 3600).toInt()
            val minute = ((securesTime - hour * 3600) / 60).toInt()
            selectedHour = hour
            selectedMinute = minute

            // selectedHour and selectedMinute are already set above, so the loaded time holds
            // whether or not moving the wheel fires its selection listener.
            binding.wheelHour.wheelView.setCurrentIndex(selectedHour, false)
            binding.wheelMinute.wheelView.setCurrentIndex(selectedMinute, false)

            repeatType = editModel.repeat
            // Any repeat value other than WorkDay or WeekDay highlights the every-day button.
            when(editModel.repeat){
                RepeatType.WorkDay -> {
                    highlightRepeatOption(binding.tvWorkDay)
                }
                RepeatType.WeekDay -> {
                    highlightRepeatOption(binding.tvWeekDay)
                }
                else -> {
                    highlightRepeatOption(binding.tvEveryDay)
                }
            }

            binding.navBar.tvRight.visibility = View.VISIBLE
            binding.navBar.tvRight.text = getString(R.string.delete)
            // Delete removes editIndex from the snapshot and sends the shorter list; deleting the
            // only entry sends a count of 0 with every other byte zero.
            binding.navBar.tvRight.extSetOnClickNoRepeat(onClick =
            {
                val fill = allTimeChecks.toMutableList()
                fill.removeAt(editIndex)
                PencilcaseManager.pendingCommands = fill.toTypedArray()
                sendTimeSettings(true)
            })
        }
    }

    val hourItems = ArrayList<PickerOption>()
    val minuteItems = ArrayList<PickerOption>()
    var selectedHour: Int = 0
    var selectedMinute: Int = 0
    /**
     * Defaults to WorkDay, which matches the button highlighted when the page opens.
     */
    var repeatType = RepeatType.WorkDay
    fun sendTimeSettings(isDelete: Boolean) {
        // The text sits in a holder that is also handed to ListenerDispatcher, so the callback
        // gets the same holder as the text shown in the loading HUD.
        val hint = Ref.ObjectRef<String>()
        hint.element = getString(R.string.pencilcase_time_set)
        if (isDelete){
            hint.element = getString(R.string.pencilcase_time_del)
        }
        STHUD.showLoading(hint.element)
        val bleHandler = MainHandlerHolder.mainHandler
        val checks = PencilcaseManager.pendingCommands
        val callback = ListenerDispatcher(10, this, hint)
        val handler = bleHandler.handler!!
        // message 14 is the write timeout
        handler.removeMessages(14)
        bleHandler.timeSettingCallback = callback
        // payload: count byte, then 4 bytes per check (time from offset + 1, repeat mask at offset + 4)
        val bytes = ByteArray(17)
        bytes.fill(0)
        var count = 0
        for (index in checks.indices) {
            count++
            val check = checks[index]
            val seconds = check.seconds
            var offset = index * 4
            ByteUtil.setUInt32(bytes, offset + 1, seconds, true)
            val repeat = check.repeat
            // WorkDay, WeekDay and EveryDay write 31, 96 and 127 as the repeat byte; any other
            // repeat value leaves that byte at 0.
            if (repeat == RepeatType.WorkDay) {
                offset += 4
                ByteUtil.setByte(offset, bytes, 31)
            } else if (repeat == RepeatType.WeekDay) {
                offset += 4
                ByteUtil.setByte(offset, bytes, 96)
            } else if (repeat == RepeatType.EveryDay) {
                offset += 4
                ByteUtil.setByte(offset, bytes, 127)
            }
        }
        // count ends equal to checks.size because it is incremented once per loop pass.
        ByteUtil.setByte(0, bytes, count)
        val hex = ByteUtil.toHex(bytes)
        // The fixed command prefix is joined to the hex string of the payload, and the result is
        // written through the shared BLE options.
        BleConfigBase.defaultOptions.writeCharacteristic("0000ff00-0000-1000-8000-00805f9b34fb",
            "0000ff01-0000-1000-8000-00805f9b34fb", "5a130e00$hex")
        // The timeout is posted only after the write call has returned.
        handler.sendMessageDelayed(handler.obtainMessage(14), 2000L)

    }

    fun highlightRepeatOption(view: TextView) {
        // All three buttons are first reset to the gray border and text, so only the passed view
        // ends up in the theme color.
        binding.tvWorkDay.extSetBorder(ContextColorUtil.getColor(this,R.color.gray_l7), 1, 4.0f)
        binding.tvWeekDay.extSetBorder(ContextColorUtil.getColor(this,R.color.gray_l7), 1, 4.0f)
        binding.tvEveryDay.extSetBorder(ContextColorUtil.getColor(this,R.color.gray_l7), 1, 4.0f)
        
        binding.tvWorkDay.setTextColor(ContextColorUtil.getColor(this,R.color.gray_l7))
        binding.tvWeekDay.setTextColor(ContextColorUtil.getColor(this,R.color.gray_l7))
        binding.tvEveryDay.setTextColor(ContextColorUtil.getColor(this,R.color.gray_l7))

        view.extSetBorder(ContextColorUtil.getColor(this,R.color.theme), 1, 4.0f)
        view.setTextColor(ContextColorUtil.getColor(this,R.color.theme))
    }
}
