package com.dordeza.tuwa.baby

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dordeza.tuwa.AppTestBase
import com.dordeza.tuwa.basic.utils.STUserUtil
import com.dordeza.tuwa.basic.utils.lastClickTime
import com.dordeza.tuwa.data.bean.STBabyModel
import com.dordeza.tuwa.data.http.RetrofitClient
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.robolectric.shadows.ShadowDialog

/** A signed-in user; children stored on the backend the way the app's own requests store them. */
abstract class BabyTestBase : AppTestBase() {

    @Before
    fun signIn() {
        STUserUtil.setCurrentBaby(null)
        login()
    }

    fun addBaby(nickname: String, gender: Int = 1, grade: Int = 3): STBabyModel = runBlocking {
        RetrofitClient.apiService.requestAddBabyInfo(grade, gender, 2016, 5, nickname, null)
        storedBabies().last()
    }

    fun storedBabies(): List<STBabyModel> = runBlocking { RetrofitClient.apiService.requestMyBabyList().data() }

    /** A user's tap, not swallowed by the app's shared double-tap guard (extSetOnClickNoRepeat). */
    fun tap(view: View) {
        lastClickTime = 0L
        view.performClick()
    }

    /** Taps the view showing text in the latest dialog (alert buttons, picker confirm). */
    fun tapInDialog(text: String) {
        tap(viewWithText(ShadowDialog.getLatestDialog().window!!.decorView, text)!!)
        settle()
    }

}
