package com.dordeza.tuwa.baby

import android.os.Looper
import android.view.View
import com.dordeza.tuwa.AppTestBase
import com.dordeza.tuwa.data.bean.STBabyModel
import com.dordeza.tuwa.data.http.RetrofitClient
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.robolectric.Shadows.shadowOf

/** A signed-in user; children stored on the backend the way the app's own requests store them. */
abstract class BabyTestBase : AppTestBase() {

    @Before
    fun signIn() = login()

    fun storedBabies(): List<STBabyModel> = runBlocking { RetrofitClient.apiService.requestMyBabyList().data() }

    override val tapRounds = 0

    /** A touch's click is posted to the main looper: run it (and only what is due now). */
    override fun tap(view: View) {
        super.tap(view)
        shadowOf(Looper.getMainLooper()).idle()
    }

    override fun tapInDialog(text: String) {
        super.tapInDialog(text)
        settle()
    }

}
