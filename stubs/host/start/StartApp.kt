/*
 * The app's start command: Robolectric is the app's host here (there is no device). It starts the
 * stand-in backend (stubs/backend) on 127.0.0.1 and points the app at it, builds the application
 * from the manifest, launches the launcher activity or the one named, and writes a PNG of the
 * screen (with a dialog that is showing) under target/.
 *
 *   mvn test -Dtest=StartApp [-Dstart.activity=com.dordeza.tuwa.ui.main.activity.STTuwaMainAct]
 *       [-Dstart.extras=key=value,key2=value2] [-Dstart.phone=13800000000]
 *
 * start.phone signs that user in first (an SMS code from the backend, the app's own login request,
 * the user saved as the login screen saves it). start.consent=true records the privacy consent.
 */
package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import backend.BackendServer
import com.dordeza.tuwa.basic.utils.STUserUtil
import com.dordeza.tuwa.basic.utils.SpUtil
import com.dordeza.tuwa.data.http.RetrofitClient
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val server = BackendServer(0).start()
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, server.baseUrl)
        val app = RuntimeEnvironment.getApplication()
        if (System.getProperty("start.consent") == "true") {
            SpUtil.setBoolean("isShowPrivacyAlert", true)
        }
        System.getProperty("start.phone")?.let { phone ->
            runBlocking { RetrofitClient.apiService.requestMsgAuthCode(phone) }
            val user = runBlocking { RetrofitClient.apiService.requestLoginBySms(phone, server.smsCode(phone)) }
            STUserUtil.setUser(user.data())
        }
        val name = System.getProperty("start.activity")
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className
        val intent = Intent().setClassName(app, name)
        System.getProperty("start.extras")?.split(',')?.filter { it.contains('=') }?.forEach {
            intent.putExtra(it.substringBefore('='), it.substringAfter('='))
        }
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
        // Lets the screen's requests to the backend come back and its delayed posts run.
        repeat(20) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        val shown = RuntimeEnvironment.getApplication().let { ShadowDialog.getLatestDialog() }
        val screen = screenshot(activity.window.decorView, shown?.takeIf { it.isShowing }?.window?.decorView)
        val out = File("target/start-${name.substringAfterLast('.')}.png")
        out.parentFile.mkdirs()
        out.outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: ${activity.javaClass.name} -> ${out.absolutePath}")
        server.stop()
    }

    private fun screenshot(root: View, dialog: View?): Bitmap {
        val width = root.width.takeIf { it > 0 } ?: 1080
        val height = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        if (dialog != null) {
            canvas.drawColor(Color.argb(96, 0, 0, 0))
            canvas.save()
            canvas.translate((width - dialog.width) / 2f, (height - dialog.height) / 2f)
            dialog.draw(canvas)
            canvas.restore()
        }
        return bitmap
    }
}
