/*
 * Opens a picker that lists one option per grade in the shared state's list and preselects the
 * stored arithmetic grade. If the shared state has no value, the click does nothing.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import app.callbacks.ListenerDispatcher
import com.dordeza.tuwa.R
import picker.OptionPickerDialog
import planwidget.PickerOption
import kotlin.jvm.internal.Ref

/**
 * 点击年级
 */
internal class ArithmeticGradeDialogClick(private val owner: STAICardFunctionArithmeticAct) :
        (View) -> Unit {
    override fun invoke(it: View) {
        owner.run {
            viewModel.shareState.value?.let {
                // Each model's grade is appended in list order, so picker index i matches
                // it.list[i].
                val items = Ref.ObjectRef<Array<PickerOption>>()
                items.element = emptyArray()
                for (model in it.list) {
                    items.element =
                            items.element!!.plus(
                                    PickerOption(model.grade))
                }
                val timeLimit = OptionPickerDialog(owner)
                timeLimit.show()
                timeLimit.setTitle("")
                timeLimit.setCancelText(getString(R.string.cancel))
                // The confirm listener gets the Ref itself and not a copy of the array, so it
                // reads the same options that are set just below.
                timeLimit.setConfirmButton(getString(R.string.confirm),
                        ListenerDispatcher(6, owner,
                                items))
                timeLimit.setOptions(items.element!!, null)
                // The stored grade is used as an index. A value at or past the end keeps the
                // picker's default selection. For example, with 3 grades a stored value of 5 is
                // skipped.
                if (it.arithmeticGrade < items.element!!.size) {
                    timeLimit.setSelectedIndex(it.arithmeticGrade)
                }
            }
        }
    }
}
