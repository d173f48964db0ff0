package com.dordeza.tuwa.aicard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dordeza.tuwa.AppTestBase
import com.dordeza.tuwa.basic.utils.ActivityUtil
import com.dordeza.tuwa.basic.utils.lastClickTime
import com.dordeza.tuwa.basic.utils.storage.STAWSS3Util
import com.dordeza.tuwa.basic.utils.storage.STStorageUtil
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
}
