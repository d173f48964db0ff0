/*
 * Pushes a freshly loaded today-task list into the view model's adapter and redraws the whole
 * list; if no adapter is set yet, the list is dropped.
 */
package com.dordeza.tuwa.ui.pencilcase.fragment

import com.dordeza.tuwa.data.bean.STPencilcaseTodayTaskModel

class PencilcaseTodayTaskListHandler(
    private val fragment: PencilcaseHomeFragment
) : (List<STPencilcaseTodayTaskModel>) -> Unit {
    override fun invoke(list: List<STPencilcaseTodayTaskModel>) {
        val viewModel = fragment.viewModel
        val requestCode = PencilcaseHomeFragment.requestCode
        val stPencilcaseTaskListAdapter = viewModel.adapter
        if (stPencilcaseTaskListAdapter != null) {
            // toMutableList makes a new list, so the adapter does not share the caller's list.
            stPencilcaseTaskListAdapter.tasks = list.toMutableList()
            stPencilcaseTaskListAdapter.notifyDataSetChanged()
        }
    }
}
