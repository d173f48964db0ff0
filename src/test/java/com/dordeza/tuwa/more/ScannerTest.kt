/*
 * Covers the scanner screen from two sides. scanFromHome drives the whole round trip from the
 * home's scan button, through a real scanner activity and back, and returns the class of the
 * screen the home opens next. The other tests build the scanner alone and call its scan callback
 * directly. The callback's boolean tells whether a scan was accepted: true finishes the scanner
 * with a result, and false keeps it scanning.
 */
package com.dordeza.tuwa.more

import android.Manifest
import android.app.Activity
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.dialog.NormalSheetDialog
import com.dordeza.tuwa.ui.aicard.activity.STAICardWifiAct
import com.dordeza.tuwa.ui.main.activity.STScannerAct
import com.dordeza.tuwa.ui.main.activity.STTuwaMainAct
import com.dordeza.tuwa.ui.main.activity.STTuwaProductAct
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 10: the home's scan entry, the scanner screen and where a scanned device code leads. */
class ScannerTest : MoreTestBase() {

    /**
     * Builds a ZXing result with no raw bytes or result points, since only the text and the format
     * are used here.
     */
    private fun qr(text: String) = Result(text, null, null, BarcodeFormat.QR_CODE)

    /** Scans text from the home screen and hands the scanner's result back to the home. */
    private fun scanFromHome(text: String): Class<*>? {
        login()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val main = launch<STTuwaMainAct>().get()
        tap(main.homeFragment!!.binding.imgHomeScan)
        // single() fails if the scan button shows no sheet or more than one.
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<NormalSheetDialog>().single()
        tap(viewWithText(sheet.dialog!!.window!!.decorView, app.getString(R.string.baby_scan))!!)
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(STScannerAct::class.java.name, started.intent.component!!.className)

        val scanner = Robolectric.buildActivity(STScannerAct::class.java, started.intent).setup().get()
        assertTrue(scanner.onScanResultCallback(qr(text)))
        assertTrue(scanner.isFinishing)
        shadowOf(main).receiveResult(started.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        settle(2)
        // Returns null when the home starts nothing; otherwise Class.forName turns the started
        // component's name back into a class for comparison.
        return shadowOf(main).nextStartedActivity?.component?.className?.let { Class.forName(it) }
    }

    @Test
    fun scannedCodeLeadsToWifiSetupOrTheCatalogue() {
        assertEquals(STAICardWifiAct::class.java, scanFromHome("""{"product":2,"type":3,"sn":"AC0001","code":"1234"}"""))
    }

    @Test
    fun codeOfABindingGoesToTheCatalogue() {
        assertEquals(STTuwaProductAct::class.java, scanFromHome("""{"product":2,"type":2,"sn":"AC0002","code":"1234"}"""))
    }

    @Test
    fun codesThatAreNoDeviceCodeKeepScanning() {
        val scanner = Robolectric.buildActivity(STScannerAct::class.java).setup().get()
        assertFalse(scanner.onScanResultCallback(qr("https://example.com/not-a-device")))
        assertEquals("二维码错误，请重试", ShadowToast.getTextOfLatestToast())
        // A code shaped like a device code but with an empty sn is also rejected, with a different
        // toast from the one for non-JSON text.
        assertFalse(scanner.onScanResultCallback(qr("""{"product":2,"type":3,"sn":"","code":"1"}""")))
        assertEquals("二维码错误", ShadowToast.getTextOfLatestToast())
        assertFalse(scanner.isFinishing)
        // Rejected scans leave the result canceled, so a caller receives no code.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner).resultCode)
    }

    @Test
    fun rawTextIsHandedBackToCallersThatAskForIt() {
        // Type 1 asks for the raw text. Any string is accepted and returned in the info extra with
        // RESULT_OK, even one that matches no device code.
        val intent = android.content.Intent(app, STScannerAct::class.java).putExtra("tuwa.qr.code.type", 1)
        val scanner = Robolectric.buildActivity(STScannerAct::class.java, intent).setup().get()
        assertTrue(scanner.onScanResultCallback(qr("health-code-123")))
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        assertEquals("health-code-123", shadowOf(scanner).resultIntent.getStringExtra("tuwa.qr.code.info"))
    }
}

