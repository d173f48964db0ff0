/*
 * Checks importing a text file as an e-book from another app. A UTF-8 file in the app's cache is
 * offered by ACTION_VIEW, resolved to the upload screen, named and uploaded. The server's record
 * must then hold the name, the text's length as count, the first 500 characters plus an ellipsis
 * as description, and the exact file bytes. A GBK-encoded file sent by ACTION_SEND is refused with
 * a dialog, a later upload tap only shows a toast, and nothing reaches the server.
 */
package com.dordeza.tuwa.aicard

import android.content.Intent
import android.net.Uri
import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog
import com.dordeza.tuwa.data.http.RetrofitClient
import com.dordeza.tuwa.ui.aicard.activity.STAICardCustomEBookUploadAct
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

class STAICardCustomEBookUploadActTest : CustomBookTestBase() {

    /** Job 42: a .txt opened from another app reaches the import screen, is uploaded and recorded as my e-book. */
    @Test
    fun importsATextFileOpenedFromAnotherApp() {
        login()
        val text = "从前有一只兔子和一只乌龟。".repeat(50)
        val file = File(app.cacheDir, "龟兔赛跑.txt").apply { writeText(text) }
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "text/plain")
        // Resolving the intent shows that the manifest routes plain-text views to the upload
        // screen.
        assertEquals(STAICardCustomEBookUploadAct::class.java.name,
            app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)

        val act = launch<STAICardCustomEBookUploadAct>(intent).get()
        act.binding.etEbookName.setText("龟兔赛跑")
        tap(act.binding.cvUpload)
        settle(20)
        assertEquals("导入成功", (ShadowDialog.getLatestDialog() as NormalAlertDialog).tvTitle!!.text)

        val book = runBlocking { RetrofitClient.apiService.requestCustomEBook(1) }.data()!!.single()
        assertEquals("龟兔赛跑", book.name)
        // count is in characters, not bytes: a 13-character sentence repeated 50 times gives 650.
        assertEquals(text.length, book.count)
        // 650 characters exceed 500, so the description is cut and the ellipsis added.
        assertEquals(text.substring(0, 500) + "...", book.description)
        // The stored bytes match the local file exactly; the key drops the path's leading slash.
        assertArrayEquals(file.readBytes(), server.`object`("storage.files.example", book.downloadUrl.removePrefix("/")))
    }

    /** A text file in another encoding is refused before anything is uploaded. */
    @Test
    fun aFileNotInUtf8IsRefused() {
        login()
        val file = File(app.cacheDir, "旧文.txt").apply { writeBytes("从前有一只兔子。".toByteArray(charset("GBK"))) }
        val act = launch<STAICardCustomEBookUploadAct>(Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))).get()
        // The refusal dialog is already showing on launch, before any tap.
        val dialog = ShadowDialog.getLatestDialog() as NormalAlertDialog
        assertEquals("导入电子书失败", dialog.tvTitle!!.text)
        assertEquals("不支持当前文件编码方式，请更改文件编码方式为utf8后重新导入", dialog.tvContent!!.text)
        tap(act.binding.cvUpload)
        assertEquals("无效文件", ShadowToast.getTextOfLatestToast())
        assertEquals(0, runBlocking { RetrofitClient.apiService.requestCustomEBook(1) }.data()!!.size)
    }
}
