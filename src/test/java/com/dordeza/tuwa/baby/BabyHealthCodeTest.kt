/*
 * Tests attaching a health-code QR to a child on the child's edit screen. The health-code row
 * opens a sheet; one item starts the scanner, the other a picture picker. Each result is fed back
 * with receiveResult. The tests then check whether the code image shows, and what testingCovidUrl
 * the backend holds after Save. picture writes a real PNG, blank or holding a QR made with ZXing,
 * so that the screen's own decoding is what gets tested.
 */
package com.dordeza.tuwa.baby

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.dialog.NormalSheetDialog
import com.dordeza.tuwa.data.bean.STBabyModel
import com.dordeza.tuwa.ui.baby.activity.STBabyInfoAct
import com.dordeza.tuwa.ui.main.activity.STScannerAct
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Job 21: a health-code QR attached to a child, from the scanner or read from a picked picture. */
class BabyHealthCodeTest : BabyTestBase() {

    /**
     * The child goes in as the extra the edit screen reads, which opens it for editing.
     */
    private fun editScreen(baby: STBabyModel): STBabyInfoAct =
        launch<STBabyInfoAct>(Intent().putExtra("tuwa.baby.detail.baby.info", baby)).get()

    /** Opens the health-code sheet and taps one of its items; returns what that item started. */
    private fun chooseFromSheet(act: STBabyInfoAct, item: Int): Intent {
        tap(act.binding.clCovidContainer)
        settle(2)
        // The sheet is a fragment, and it must be the only NormalSheetDialog on the screen.
        val sheet = act.supportFragmentManager.fragments.filterIsInstance<NormalSheetDialog>().single()
        tap(viewWithText(sheet.dialog!!.window!!.decorView, app.getString(item))!!)
        settle(2)
        // The intent is taken from nextStartedActivityForResult so that receiveResult can route
        // the answer back to this screen.
        return shadowOf(act).nextStartedActivityForResult.intent
    }

    private fun saveAndReadBack(act: STBabyInfoAct): String? {
        tap(act.binding.btnBabySave)
        settle()
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        // The value is read back from the backend, not from the screen, so it proves the code was
        // saved.
        return storedBabies().single().testingCovidUrl
    }

    @Test
    fun scannedHealthCodeIsShownAndSavedWithTheChild() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val act = editScreen(addBaby("小明"))
        assertEquals(View.GONE, act.binding.covidCodeImage.visibility)

        val scan = chooseFromSheet(act, R.string.baby_scan)
        assertEquals(STScannerAct::class.java.name, scan.component!!.className)
        // The scanner is told with type 1 what kind of code it scans.
        assertEquals(1, scan.getIntExtra("tuwa.qr.code.type", 0))
        shadowOf(act).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra("tuwa.qr.code.info", "HC-0001"))
        settle()
        assertEquals(View.VISIBLE, act.binding.covidCodeImage.visibility)
        assertEquals("HC-0001", saveAndReadBack(act))

        // shown again when the child is opened later
        val again = editScreen(storedBabies().single())
        assertEquals(View.VISIBLE, again.binding.covidCodeImage.visibility)
    }

    private fun picture(name: String, qrText: String?): Uri {
        // For each pixel, index i maps to column i % 300 and row i / 300, so index 301 is (1, 1).
        // When qrText is null, matrix is null and every pixel is white.
        val size = 300
        val matrix = qrText?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, size, size) }
        val pixels = IntArray(size * size) { if (matrix?.get(it % size, it / size) == true) Color.BLACK else Color.WHITE }
        val file = File(app.cacheDir, name)
        file.outputStream().use { Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun healthCodeIsReadFromAPickedPicture() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val act = editScreen(addBaby("小明"))

        // a picture without a code leaves the child as it was
        var pick = chooseFromSheet(act, R.string.baby_album_find)
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        // A picture with no code only shows a toast. The child's testingCovidUrl stays null.
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picture("blank.png", null)))
        settle()
        assertEquals("未识别到二维码", ShadowToast.getTextOfLatestToast())
        assertNull(act.baby.testingCovidUrl)

        pick = chooseFromSheet(act, R.string.baby_album_find)
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picture("code.png", "HC-0002")))
        settle()
        assertEquals(View.VISIBLE, act.binding.covidCodeImage.visibility)
        assertEquals("HC-0002", saveAndReadBack(act))
    }
}
