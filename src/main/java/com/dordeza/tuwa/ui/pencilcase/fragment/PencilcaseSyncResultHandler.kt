/*
 * Finishes a pencil-case usage sync. It always hides the loading indicator first, then reloads
 * today's tasks on success or shows a sync-failure toast on failure.
 */
package com.dordeza.tuwa.ui.pencilcase.fragment

import com.dordeza.tuwa.basic.utils.hud.STHUD

class PencilcaseSyncResultHandler(
    private val fragment: PencilcaseHomeFragment
) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        STHUD.hideLoading()
        if (isSuccess) {
            val viewModel = fragment.viewModel
            val requestCode = PencilcaseHomeFragment.requestCode
            viewModel.loadTodayTasks()
        } else {
            STHUD.showToast("文具盒使用数据同步失败")
        }
    }
}
