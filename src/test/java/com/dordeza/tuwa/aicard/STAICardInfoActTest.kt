/*
 * Tests for the card info screen and the organization form reached from it, run for the card
 * supplied as `card`. `organizationStatus` reads the stored status straight from the API,
 * bypassing the screens. The values seen are 3 with nothing bound, 0 after a submission and 1
 * after approval. A rejection is reported through the info screen's status text and the form's
 * failure note. Each review step is followed by relaunching the info screen and reopening the
 * form, so both reload from the server.
 */
package com.dordeza.tuwa.aicard

import com.dordeza.tuwa.data.http.RetrofitClient
import com.dordeza.tuwa.ui.aicard.activity.STAICardInfoAct
import com.dordeza.tuwa.ui.aicard.activity.STAICardOrganizationInfoAct
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import store.AICardSession

class STAICardInfoActTest : Card1TestBase() {

    /**
     * Throws if the request fails, since it reads `data()` directly.
     */
    private fun organizationStatus() = runBlocking { RetrofitClient.apiService.requestOrganizationInfo(card.rid).data().status }

    /** From the info screen's organization row to the form, as the user goes. */
    private fun openForm(info: STAICardInfoAct): STAICardOrganizationInfoAct {
        tap(info.binding.clOrganizationInfo)
        return launch<STAICardOrganizationInfoAct>(nextStarted()).get()
    }

    @Test
    fun infoShowsCardChildAndOrganizationThenUnbinds() {
        val info = launch<STAICardInfoAct>().get()
        assertEquals("AIC2024000123", info.binding.tvDeviceSn.text.toString())
        assertEquals("小明", info.binding.tvBabyName.text.toString())
        assertEquals("未绑定", info.binding.tvOrganizationBindStatus.text.toString())

        tap(info.binding.clDeviceUnbind)
        tapInDialog("确定")
        // Unbinding empties the server's relations, clears the session's current card and closes
        // the screen.
        assertTrue(server.dump("relations") == "[]")
        assertNull(AICardSession.currentAICard)
        assertTrue(info.isFinishing)
    }

    @Test
    fun organizationFormSubmitsResubmitsAndUnbinds() {
        tap(cardHome().mBinding.llStudyDevice)
        var info = launch<STAICardInfoAct>(nextStarted()).get()
        var form = openForm(info)
        assertEquals("提交审核", form.binding.btnStatus.text.toString())
        form.binding.etStudentName.setText("王小明")
        form.binding.studentPhoneInput.setText("13900000000")
        tap(form.binding.btnStatus)
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        settle()
        assertTrue(form.isFinishing)
        // A submitted form is under review, which is status 0.
        assertEquals(0, organizationStatus())

        // Rejects with a reason. The reopened form then prefills the name and shows the reason
        // behind its failure prefix.
        server.reviewOrganization(card.rid, false, "姓名与学籍不符")
        info = launch<STAICardInfoAct>().get()
        assertEquals("审核不通过", info.binding.tvOrganizationBindStatus.text.toString())
        form = openForm(info)
        assertEquals("王小明", form.binding.etStudentName.text.toString())
        assertEquals("*审核失败：姓名与学籍不符", form.binding.unpassNoteText.text.toString())
        form.binding.etStudentName.setText("王晓明")
        tap(form.binding.btnStatus)
        // The resubmission returns to review and replaces the stored name.
        val stored = runBlocking { RetrofitClient.apiService.requestOrganizationInfo(card.rid).data() }
        assertEquals(0, stored.status)
        assertEquals("王晓明", stored.studentName)

        server.reviewOrganization(card.rid, true, "")
        info = launch<STAICardInfoAct>().get()
        form = openForm(info)
        assertEquals("解除与机构绑定", form.binding.btnStatus.text.toString())
        tap(form.binding.btnStatus)
        assertTrue(viewWithText(ShadowDialog.getLatestDialog().window!!.decorView, "是否解除与机构的绑定？") != null)
        // Still 1 while the confirm dialog is open, so nothing is sent before 确定.
        assertEquals(1, organizationStatus())
        tapInDialog("确定")
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast())
        settle()
        assertTrue(form.isFinishing)
        assertEquals(3, organizationStatus())
    }

    @Test
    fun formNeedsTheStudentsName() {
        val form = openForm(launch<STAICardInfoAct>().get())
        // With no name entered the form neither finishes nor submits, and the status stays 3.
        tap(form.binding.btnStatus)
        assertFalse(form.isFinishing)
        assertEquals(3, organizationStatus())
    }

    @Test
    fun formUnderReviewIsReadOnly() {
        // Submits through the API so the form opens already under review, with its button and name
        // field disabled.
        runBlocking {
            RetrofitClient.apiService.requestSubmitStudentInfo(RetrofitClient.apiService.requestOrganizationInfo(card.rid).data().apply {
                relationId = card.rid
                studentName = "王小明"
            })
        }
        val form = openForm(launch<STAICardInfoAct>().get())
        assertEquals("审核中", form.binding.btnStatus.text.toString())
        assertFalse(form.binding.btnStatus.isEnabled)
        assertFalse(form.binding.etStudentName.isEnabled)
        assertEquals("王小明", form.binding.etStudentName.text.toString())
    }

    @Test
    fun aFailedUnbindOffersRetry() {
        val info = launch<STAICardInfoAct>().get()
        // Unbinding through the API first makes the screen's own unbind fail. That failure shows
        // the retry dialog and keeps the screen open.
        runBlocking { RetrofitClient.apiService.requestUnbindDevice(card.rid) }
        tap(info.binding.clDeviceUnbind)
        tapInDialog("确定")
        assertTrue(viewWithText(ShadowDialog.getLatestDialog().window!!.decorView, "解绑失败，请重试") != null)
        assertFalse(info.isFinishing)
    }
}
