/*
 * Reloads today's task list through the view model whenever invoked, ignoring the success flag,
 * which may even be null.
 */
package com.dordeza.tuwa.ui.pencilcase.fragment

class PencilcaseReloadHandler(
    private val fragment: PencilcaseHomeFragment
) : (Boolean?) -> Unit {
    override fun invoke(isSuccess: Boolean?) {
        val viewModel = fragment.viewModel
        val requestCode = PencilcaseHomeFragment.requestCode
        viewModel.loadTodayTasks()
    }
}
