/*
 * Reloads today's tasks only after a successful result; a failure is ignored with no toast and no
 * loading change.
 */
package com.dordeza.tuwa.ui.pencilcase.fragment

class PencilcaseSyncSuccessHandler(
    private val fragment: PencilcaseHomeFragment
) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            val viewModel = fragment.viewModel
            val requestCode = PencilcaseHomeFragment.requestCode
            viewModel.loadTodayTasks()
        }
    }
}
