/*
 * Drives the after-sale screen: it adds one photo from the gallery and one from the camera, checks
 * that both show and were uploaded to object storage, then submits and checks the stored request.
 * Each photo goes through addPhoto, which opens the picker sheet from the add tile and returns the
 * intent started for result; the test answers that intent with receiveResult, which is how the
 * photo reaches the screen. The image list always ends with the add tile, so its size is one more
 * than the number of photos. Submitting without a contact is refused and can be retried, and
 * nothing is stored.
 */
package com.dordeza.tuwa.more

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.AfterSaleContactBinding
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.starotble.BleConfigBase
import com.dordeza.tuwa.ui.feedback.activity.STAfterSaleAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Job 55: an after-sale request with photos from the gallery or the camera, uploaded to storage. */
class AfterSaleTest : MoreTestBase() {

    /** What the splash's SDK start-up sets (the BLE options keep the app) and a case used before. */
    @Before
    fun startedApp() {
        BleConfigBase.defaultOptions.a = app
        // A recent pencil-case serial in the app's preferences; the submitted request must carry
        // it, as checked after submitting.
        app.getSharedPreferences("stble_data", 0).edit().putString("tuwa.recent.pencilcase.sn", "TW2024000777").commit()
    }

    /**
     * Writes a real 40×30 JPEG, so Glide can decode it and the upload has bytes; the parent folder
     * is created because the camera path may point into a folder that does not exist yet.
     */
    private fun jpeg(file: File): File {
        file.parentFile?.mkdirs()
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    /** Taps the add tile (the last one shown) and picks the sheet's entry. */
    private fun addPhoto(act: STAfterSaleAct, entry: String): Intent {
        val list: RecyclerView = (act.binding as AfterSaleContactBinding).snipImageList
        // Lets the list lay out first; its last child is the add tile.
        settle(2)
        tap(list.getChildAt(list.childCount - 1).findViewById<View>(R.id.img_after_sale))
        // the title, the entries in the order they were added, then 取消
        assertEquals(listOf(R.string.after_sale_update_img_notice, R.string.album, R.string.after_sale_take_photo, R.string.cancel).map { app.getString(it) },
            texts(ShadowDialog.getLatestDialog().window!!.decorView))
        tapInDialog(entry)
        // The intent started for result, which the test answers with receiveResult.
        return shadowOf(act).nextStartedActivityForResult.intent
    }

    @Test
    fun photosAreUploadedAndSentWithTheRequest() {
        login()
        // Granted before launch, so opening the gallery or the camera is not held up by a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val act = launch<STAfterSaleAct>().get()
        val binding = act.binding as AfterSaleContactBinding

        // from the gallery
        val pick = addPhoto(act, app.getString(R.string.album))
        assertEquals(Intent.ACTION_PICK, pick.action)
        val picked = jpeg(File(app.cacheDir, "picked.jpg"))
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // The list also holds the add tile, so a size of 2 means one photo, shown as 1/4.
        until { act.viewModel.adapter!!.imageList.size == 2 }
        assertEquals("1/4", binding.questionImgSize.text.toString())

        // from the camera: the photo is written where the screen asked
        Thread.sleep(1100) // photos are named by the second
        val capture = addPhoto(act, app.getString(R.string.after_sale_take_photo))
        assertEquals("android.media.action.IMAGE_CAPTURE", capture.action)
        jpeg(act.mediaPhotoFile.d!!)
        shadowOf(act).receiveResult(capture, Activity.RESULT_OK, Intent())
        until { act.viewModel.adapter!!.imageList.size == 3 }
        assertEquals("2/4", binding.questionImgSize.text.toString())
        // the picked photos show (Glide loads them from their files), the add tile keeps its own picture
        val tiles = binding.snipImageList
        // Drawables from the same resource share a constant state, so a different one means a
        // loaded photo rather than the add picture.
        val addTile = app.getDrawable(R.drawable.mine_aftersale_add)!!.constantState
        for (i in 0 until 2) {
            val photo = tiles.getChildAt(i).findViewById<android.widget.ImageView>(R.id.img_after_sale)
            until { photo.drawable != null && photo.drawable.constantState != addTile }
            assertTrue("photo $i", photo.drawable != null && photo.drawable.constantState != addTile)
        }

        // The server-side names of the photos, in list order, without the add tile.
        val uploaded = act.viewModel.adapter!!.imageList.filter { !it.isAdd }.map { it.imgServerUrl }
        for (name in uploaded) {
            // Each upload must exist under images/after_sale/ in the bucket and must not be empty.
            val stored = server.`object`("p.s3.public.app.example", "images/after_sale/$name")
            assertNotNull(name, stored)
            assertTrue(stored!!.size > 0)
        }

        binding.etAfterSaleQuestionDesContent.setText("笔盒盖子合不上")
        binding.afterSaleContactContent.setText("13800000000")
        tap(binding.submitButton)
        until { ShadowDialog.getLatestDialog()?.let { viewWithText(it.window!!.decorView, app.getString(R.string.after_sale_submit_success)) } != null }
        val stored = server.dump("afterSales")
        assertTrue(stored, stored.contains("笔盒盖子合不上"))
        assertTrue(stored, stored.contains("TW2024000777"))
        // The names are sent as one string with a comma after each name, e.g. two photos a and b
        // give "a,b,".
        assertTrue(stored, stored.contains(uploaded.joinToString("") { "$it," }))
        // Confirming the success dialog closes the screen.
        tapInDialog(app.getString(R.string.confirm))
        assertTrue(act.isFinishing)
    }

    @Test
    fun aRequestWithoutContactIsRefusedAndOffersRetry() {
        login()
        val act = launch<STAfterSaleAct>().get()
        val binding = act.binding as AfterSaleContactBinding
        // Only the description is filled; without a contact the server refuses the request.
        binding.etAfterSaleQuestionDesContent.setText("充电口松动")
        tap(binding.submitButton)
        until { ShadowDialog.getLatestDialog()?.let { viewWithText(it.window!!.decorView, app.getString(R.string.after_sale_submit_failure)) } != null }
        tapInDialog(app.getString(R.string.retry))
        // asked again, refused again
        until { ShadowDialog.getShownDialogs().count { viewWithText(it.window!!.decorView, app.getString(R.string.after_sale_submit_failure)) != null } == 2 }
        // An empty stored list shows that neither attempt was saved.
        assertEquals("[]", server.dump("afterSales"))
    }
}
