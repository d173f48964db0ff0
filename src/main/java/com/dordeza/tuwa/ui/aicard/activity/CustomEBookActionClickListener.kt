/*
 * On click, does nothing without a book model; otherwise launches a request on customBookVM that
 * loads for that book's id, with an error handler attached.
 */
package com.dordeza.tuwa.ui.aicard.activity

import android.view.View
import com.dordeza.tuwa.basic.base.viewmodel.launchRequest
import com.dordeza.tuwa.ui.aicard.viewmodel.PushLogListLoader
import com.dordeza.tuwa.ui.aicard.viewmodel.WordBookErrorCoroutine

class CustomEBookActionClickListener(private val act: STAICardCustomEBookDetailAct) : (View) -> Unit {

    override fun invoke(it: View) {
        if (act.getBookModel() == null) {
            return
        }
        val vm = act.customBookVM
        val id = act.getBookModel()!!.id
        vm.launchRequest(
            PushLogListLoader(vm, id),
            WordBookErrorCoroutine(vm)
        )
    }
}
