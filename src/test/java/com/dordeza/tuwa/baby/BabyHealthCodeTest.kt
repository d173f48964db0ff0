package com.dordeza.tuwa.baby

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.dialog.NormalSheetDialog
import com.dordeza.tuwa.data.bean.STBabyModel
import com.dordeza.tuwa.ui.baby.activity.STBabyInfoAct
import com.dordeza.tuwa.ui.main.activity.STScannerAct
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 21: a health-code QR attached to a child, from the scanner or read from a picked picture. */
class BabyHealthCodeTest : BabyTestBase() {

    private fun editScreen(baby: STBabyModel): STBabyInfoAct =
        launch<STBabyInfoAct>(Intent().putExtra("tuwa.baby.detail.baby.info", baby)).get()

    /** Opens the health-code sheet and taps one of its items; returns what that item started. */
    private fun chooseFromSheet(act: STBabyInfoAct, item: Int): Intent {
        tap(act.binding.clCovidContainer)
        settle(2)
        val sheet = act.supportFragmentManager.fragments.filterIsInstance<NormalSheetDialog>().single()
        tap(viewWithText(sheet.dialog!!.window!!.decorView, app.getString(item))!!)
        settle(2)
        return shadowOf(act).nextStartedActivityForResult.intent
    }

    private fun saveAndReadBack(act: STBabyInfoAct): String? {
        tap(act.binding.btnBabySave)
        settle()
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        return storedBabies().single().testingCovidUrl
    }

    @Test
    fun scannedHealthCodeIsShownAndSavedWithTheChild() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val act = editScreen(addBaby("小明"))
        assertEquals(View.GONE, act.binding.covidCodeImage.visibility)

        val scan = chooseFromSheet(act, R.string.baby_scan)
        assertEquals(STScannerAct::class.java.name, scan.component!!.className)
        assertEquals(1, scan.getIntExtra("tuwa.qr.code.type", 0))
        shadowOf(act).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra("tuwa.qr.code.info", "HC-0001"))
        settle()
        assertEquals(View.VISIBLE, act.binding.covidCodeImage.visibility)
        assertEquals("HC-0001", saveAndReadBack(act))

        // shown again when the child is opened later
        val again = editScreen(storedBabies().single())
        assertEquals(View.VISIBLE, again.binding.covidCodeImage.visibility)
    }
}
