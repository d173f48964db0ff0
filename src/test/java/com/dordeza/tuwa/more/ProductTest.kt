/*
 * Runs the add-device catalogue through the app's real screens. openCatalogue signs in and follows
 * the home's add-device tile to the catalogue. Each test then reads the activity the catalogue
 * starts next to see where a choice leads. For the AI card, a real scanner activity is built from
 * the catalogue's request and given a QR result, and its result code and data are handed back to
 * the catalogue. The assertions read the chosen product and the scanned code from the next
 * screen's intent extras.
 */
package com.dordeza.tuwa.more

import android.Manifest
import android.view.View
import app.binding.TuwaProductBinding
import com.dordeza.tuwa.R
import com.dordeza.tuwa.data.bean.STAICardQRCodeModel
import com.dordeza.tuwa.data.bean.STTuwaProductModel
import com.dordeza.tuwa.ui.aicard.activity.STAICardWifiAct
import com.dordeza.tuwa.ui.baby.activity.STBabyChooseAct
import com.dordeza.tuwa.ui.main.activity.STScannerAct
import com.dordeza.tuwa.ui.main.activity.STTuwaMainAct
import com.dordeza.tuwa.ui.main.activity.STTuwaProductAct
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Job 11: the product catalogue for adding a device, from the home's add-device tile. */
class ProductTest : MoreTestBase() {

    /**
     * Launches the catalogue with the exact intent the tile started, after checking that the
     * intent targets the catalogue.
     */
    private fun openCatalogue(): STTuwaProductAct {
        login()
        val main = launch<STTuwaMainAct>().get()
        tap(main.homeFragment!!.binding.imgAddDeviceBg)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(STTuwaProductAct::class.java.name, intent.component!!.className)
        return launch<STTuwaProductAct>(intent).get()
    }

    /** Taps a product's tile in the catalogue's list. */
    private fun tapProduct(act: STTuwaProductAct, name: String) {
        // The text found sits inside a row, so the loop climbs parents up to the list's direct
        // child, which is the row itself; the tap then goes to that row's background view, not to
        // the text.
        var item: View = viewWithText((act.binding as TuwaProductBinding).ryTuwaProduct, name)!!
        while (item.parent !== (act.binding as TuwaProductBinding).ryTuwaProduct) item = item.parent as View
        tap(item.findViewById(R.id.view_baby_item_bg))
    }

    @Test
    fun pencilCaseGoesOnToTheChildChoice() {
        val act = openCatalogue()
        val list = (act.binding as TuwaProductBinding).ryTuwaProduct
        assertNotNull(viewWithText(list, "智能文具"))
        assertNotNull(viewWithText(list, "学习设备"))
        assertEquals(View.GONE, (act.binding as TuwaProductBinding).clErrorView.visibility)
        // the product cards' pictures, loaded by Glide from the stand-in's addresses, replace the layout's tile
        val tile = app.getDrawable(R.drawable.home_add_device_bg)!!.constantState
        var card: View = viewWithText(list, "途蛙智能文具盒")!!
        while (card.parent !== list) card = card.parent as View
        val picture = card.findViewById<android.widget.ImageView>(R.id.img_baby_device)
        // Waits for a drawable other than the layout's tile. Comparing constant states tells them
        // apart because drawables loaded from the same resource share one.
        until { picture.drawable != null && picture.drawable.constantState != tile }
        assertTrue(picture.drawable.constantState != tile)

        // The pencil case goes straight to the child choice, carrying product id 1 in the
        // new-product extra.
        tapProduct(act, "途蛙智能文具盒")
        val next = shadowOf(act).nextStartedActivity
        assertEquals(STBabyChooseAct::class.java.name, next.component!!.className)
        assertEquals(1, (next.getSerializableExtra("tuwa.connect.new.product.info") as STTuwaProductModel).productId)
    }

    @Test
    fun aiCardIsScannedFirst() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val act = openCatalogue()
        tapProduct(act, "途蛙AI学习卡")
        // The AI card opens a dialog rather than a screen, and the dialog's scan option starts the
        // scanner for a result.
        tapInDialog(app.getString(R.string.baby_scan))
        val toScanner = shadowOf(act).nextStartedActivityForResult
        assertEquals(STScannerAct::class.java.name, toScanner.intent.component!!.className)

        // a code that binds the card: the child choice gets the product and the code
        val scanner = Robolectric.buildActivity(STScannerAct::class.java, toScanner.intent).setup().get()
        // With type 2, the catalogue is expected to continue to the child choice, passing product
        // 2 and the scanned sn as two separate extras.
        scanner.onScanResultCallback(Result("""{"product":2,"type":2,"sn":"AC0009","code":"77"}""", null, null, BarcodeFormat.QR_CODE))
        shadowOf(act).receiveResult(toScanner.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        settle(2)
        val next = shadowOf(act).nextStartedActivity
        assertEquals(STBabyChooseAct::class.java.name, next.component!!.className)
        assertEquals(2, (next.getSerializableExtra("tuwa.connect.new.product.info") as STTuwaProductModel).productId)
        assertEquals("AC0009", (next.getSerializableExtra("tuwa.aicard.qrcode.info") as STAICardQRCodeModel).sn)

        // a code that only asks for the network: Wi-Fi setup
        val again = Robolectric.buildActivity(STScannerAct::class.java, toScanner.intent).setup().get()
        // A second scanner answers the same request, so the catalogue must handle a repeated
        // result; type 3 with the same sn leads to Wi-Fi setup instead.
        again.onScanResultCallback(Result("""{"product":2,"type":3,"sn":"AC0009","code":"77"}""", null, null, BarcodeFormat.QR_CODE))
        shadowOf(act).receiveResult(toScanner.intent, shadowOf(again).resultCode, shadowOf(again).resultIntent)
        settle(2)
        assertEquals(STAICardWifiAct::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
    }

    @Test
    fun aFailedLoadOffersRetry() {
        login()
        // Stopping the server before launch makes the product request fail, and the error panel
        // must then show.
        server.stop()
        val act = launch<STTuwaProductAct>().get()
        assertEquals(View.VISIBLE, (act.binding as TuwaProductBinding).clErrorView.visibility)
    }
}
