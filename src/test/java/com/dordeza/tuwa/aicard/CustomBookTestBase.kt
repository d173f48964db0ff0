package com.dordeza.tuwa.aicard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dordeza.tuwa.AppTestBase
import com.dordeza.tuwa.basic.utils.ActivityUtil
import com.dordeza.tuwa.basic.utils.STUtil
import com.dordeza.tuwa.data.http.RetrofitClient
import kotlinx.coroutines.runBlocking
import com.dordeza.tuwa.basic.utils.lastClickTime
import com.dordeza.tuwa.basic.utils.storage.STAWSS3Util
import com.dordeza.tuwa.basic.utils.storage.STStorageUtil
import org.junit.After
import org.junit.Before

/** The custom word-book and e-book screens' tests: a fresh activity stack and storage client, taps past the click guard. */
abstract class CustomBookTestBase : AppTestBase() {

    @Before
    fun clearActivities() {
        ActivityUtil.activityStack.clear()
        // the storage client is kept per process and points at the backend it first met
        STStorageUtil.s3Utils = null
        STAWSS3Util.s3Utils = null
    }

    @After
    fun dropStorageClient() {
        STStorageUtil.s3Utils = null
        STAWSS3Util.s3Utils = null
    }

    /** Taps the view as a user would, after the shared no-repeat interval has passed. */
    fun tap(view: View) {
        lastClickTime = 0L
        view.performClick()
        settle()
    }

    /** The holder of the list's row at position, laid out. */
    fun RecyclerView.holder(position: Int): RecyclerView.ViewHolder {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!
    }

    fun RecyclerView.row(position: Int): View = holder(position).itemView

    /** Binds an AI card to a new child of the signed-in user, as the bind screen signs it; its relation id. */
    fun bindAICard(sn: String = "AIC0001"): Long {
        val api = RetrofitClient.apiService
        runBlocking { api.requestAddBabyInfo(3, 1, 2016, 5, "小明", null) }.code()
        val baby = runBlocking { api.requestMyBabyList() }.data()!!.last()
        val code = "123456"
        val sign = STUtil.MD5(STUtil.MD5("$sn/YOUR_BIND_SALT$code") + "/YOUR_SIGN_SALT")
        return runBlocking { api.requestBindDevice(baby.id.toInt(), 2, sn, "", code, sign) }.data().rid
    }
}
