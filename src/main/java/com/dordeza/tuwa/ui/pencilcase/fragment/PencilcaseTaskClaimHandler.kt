/*
 * Claims the reward for one of today's tasks. It checks that a device serial and today's task list
 * exist, then writes the task to the day-check table. The write result is reported through the
 * view model's check status, and the task's coins are added only on success.
 */
package com.dordeza.tuwa.ui.pencilcase.fragment

import com.dordeza.tuwa.data.bean.STPencilcaseTodayTaskModel
import com.dordeza.tuwa.data.db.STPencilcaseDayCheckDBModel
import com.dordeza.tuwa.basic.utils.log.LogUtil

class PencilcaseTaskClaimHandler(
    private val fragment: PencilcaseHomeFragment
) : (STPencilcaseTodayTaskModel) -> Unit {
    override fun invoke(task: STPencilcaseTodayTaskModel) {
        LogUtil.i("点击领取任务:$task")

        val requestCode = PencilcaseHomeFragment.requestCode
        val viewModel = fragment.viewModel
        val pencilcaseModel = viewModel.pencilcaseModel
        val sn = pencilcaseModel.sn
        val todayTaskList = pencilcaseModel.pencilcaseTodayCheckModels
        val successLiveData = viewModel.checkStatus

        // Without a serial number or a loaded task list, the claim fails at once and the status is
        // set to false.
        if (sn.isEmpty() || todayTaskList == null) {
            successLiveData.k(false)
            return
        }

        // Only tasks in state 1 are claimed; any other state returns without touching the status
        // or the coins.
        if (task.state == 1) {
            // An existing record is updated only for type 1, and a new record is inserted only for
            // other types; a mismatch returns early, without setting the status or adding coins.
            val insertSuccess = if (task.dayCheckDBModel != null) {
                // 数据库中已有此任务记录，只需修改状态
                if (task.type != 1) return

                // The existing row is saved back with state 3 through insert-or-replace.
                task.dayCheckDBModel!!.state = 3

                val updateDbSuccess = STPencilcaseDayCheckDBModel.insertOrReplaceObject(task.dayCheckDBModel!!)
                updateDbSuccess
            } else {
                // 任务还未存储到数据库，需要插入
                if (task.type == 1) return

                val taskDbModel = STPencilcaseDayCheckDBModel(sn, task.type)
                val insertDbSuccess = STPencilcaseDayCheckDBModel.insertOrReplaceObject(taskDbModel)
                insertDbSuccess
            }

            successLiveData.k(insertSuccess)
            if (insertSuccess) {
                // Coins are credited only after a successful write, so a failed write never adds
                // the reward.
                pencilcaseModel.addCoinCount(task.coin)
            }
        }
    }
}
