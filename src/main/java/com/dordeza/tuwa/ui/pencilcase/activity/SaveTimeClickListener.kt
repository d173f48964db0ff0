/*
 * Checks and saves a check time chosen on the edit screen, and only while the current pencil case
 * is connected. In add mode it rejects a time whose hour and minute match an existing check; in
 * edit mode it also rejects an unchanged entry. The new CheckModel is then put into
 * PencilcaseManager.pendingCommands before sendTimeSettings(false) runs.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import android.view.View
import checktime.CheckModel
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.basic.utils.log.LogUtil
import com.dordeza.tuwa.ui.pencilcase.manager.PencilcaseManager

/**
 * 保存时间设置点击事件
 */
class SaveTimeClickListener(
    private val activity: PencilcaseCheckTimeEditActivity
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        if (PencilcaseManager.currentPencilcase?.isConnected() == true) {
            LogUtil.i("selectHour = ${activity.selectedHour} , selectMinute = ${activity.selectedMinute}")

            if (activity.isAdd) {
                for (model in activity.allTimeChecks) {
                    // Stored seconds are split into hour and minute, e.g. 30600 gives hour 8 and
                    // minute 30. Leftover seconds are dropped, so only hour and minute are
                    // compared.
                    val modelHour = (model.seconds / 3600).toInt()
                    val modelMinute = ((model.seconds - (modelHour * 3600)) / 60).toInt()
                    if (modelHour == activity.selectedHour && modelMinute == activity.selectedMinute) {
                        STHUD.showToast(activity.getString(R.string.pencilcase_time_exist))
                        return
                    }
                }
            } else {
                // Without an edit model nothing is saved and no toast is shown.
                val check = activity.editModel ?: return
                val editHour = (check.seconds / 3600).toInt()
                val editMinute = ((check.seconds - (editHour * 3600)) / 60).toInt()

                // An entry counts as unchanged only when hour, minute and repeat type all match,
                // so changing just the repeat type passes this check.
                if (editHour == activity.selectedHour && editMinute == activity.selectedMinute && check.repeat == activity.repeatType) {
                    STHUD.showToast(activity.getString(R.string.pencilcase_time_not_edit))
                    return
                }

                // Entries at the original hour and minute are skipped, so an edit may keep its own
                // time while changing the repeat type.
                for (model in activity.allTimeChecks) {
                    val modelHour = (model.seconds / 3600).toInt()
                    val modelMinute = ((model.seconds - (modelHour * 3600)) / 60).toInt()

                    // 跳过正在编辑的原时间
                    if (modelHour == editHour && modelMinute == editMinute) {
                        continue
                    }

                    if (modelHour == activity.selectedHour && modelMinute == activity.selectedMinute) {
                        STHUD.showToast(activity.getString(R.string.pencilcase_time_exist))
                        return
                    }
                }
            }

            // Built from the selection, e.g. 8:30 becomes 8*3600 + 30*60 = 30600.
            val createCheck = CheckModel(
                ((activity.selectedHour * 3600) + (activity.selectedMinute * 60)).toLong(),
                activity.repeatType
            )

            if (activity.isAdd) {
                // The spread makes a new array, and the copied list plus the new check becomes a
                // fresh array, so allTimeChecks itself is left unmodified.
                val editArray = arrayOf(*activity.allTimeChecks)
                val newList: MutableList<CheckModel> = mutableListOf()
                editArray.forEach {
                    newList.add(it)
                }
                newList.add(createCheck)
                val newChecks: Array<CheckModel> = newList.toTypedArray()
                PencilcaseManager.pendingCommands = newChecks
            } else {
                // Edit mode replaces the entry in place, and this throws if editIndex is outside
                // pendingCommands.
                PencilcaseManager.pendingCommands[activity.editIndex] = createCheck
            }

            activity.sendTimeSettings(false)

        } else {
            STHUD.showToast(activity.getString(R.string.pencilcase_please_connect))
        }
    }
}
