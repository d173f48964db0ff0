/*
 * Checks that pushing a word book from the plan screen records a push on the server. The book is
 * made through the API and given word ids and a file path. The session's current custom book and
 * the device entry are then set up as the device picker would hand them on. Finally the plan
 * screen is launched with that entry.
 */
package com.dordeza.tuwa.aicard

import com.dordeza.tuwa.data.bean.STAICardCustomBookModel
import com.dordeza.tuwa.data.bean.STAICardCustomBookPushDeviceModel
import com.dordeza.tuwa.data.dto.STStudyMachineCustomBookSrcDTO
import com.dordeza.tuwa.data.http.RetrofitClient
import com.dordeza.tuwa.ui.aicard.activity.STAICardCustomBookPlanAct
import android.content.Intent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import store.AICardSession

class STAICardCustomBookPlanActTest : CustomBookTestBase() {

    /** Job 40: the device picked for a word book gets it with the chosen plan. */
    @Test
    fun pushesAWordBookWithAPlanToTheChosenDevice() {
        login()
        val api = RetrofitClient.apiService
        // A bound card is needed so that the push log list below has exactly one device entry for
        // single().
        bindAICard()
        val made = runBlocking { api.requestAddCustomWordBook(STAICardCustomBookModel().apply { name = "动物"; description = "d" }) }.data()
        runBlocking {
            api.requestUpdateCustomWordBookSrc(STStudyMachineCustomBookSrcDTO().apply {
                id = made.id; wordIds = mutableListOf<Long?>(3L, 4L); downloadUrl = "/book/custom_v1/x.hd"
            })
        }.code()

        // what the word-book screen's device picker hands on
        AICardSession.curCustomBook = runBlocking { api.requestCustomWordBook(1) }.data()!!.single()
        val device: STAICardCustomBookPushDeviceModel = runBlocking { api.requestCustomWordBookPushLogList(made.id) }.data()!!.single()
        // The chosen device travels to the plan screen as a Parcelable or Serializable extra under
        // this key.
        val plan = launch<STAICardCustomBookPlanAct>(Intent().putExtra("tuwa.study.machine.custom.book.push.device", device)).get()
        settle()
        assertEquals("推送到设备", plan.binding.btnBookPush.text.toString())
        tap(plan.binding.btnBookPush)
        // The pushes dump is the server's record as JSON text, so the check looks for the book id
        // field.
        assertTrue(server.dump("pushes").contains("\"bookId\":${made.id}"))
        // After a successful push, the button changes from the push label to the already-pushed
        // label.
        assertEquals("已推送", plan.binding.btnBookPush.text.toString())
    }
}
