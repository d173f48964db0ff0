package com.dordeza.tuwa.aicard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dordeza.tuwa.AppTestBase

/** The custom word-book and e-book screens' tests: list rows and a bound AI card. */
abstract class CustomBookTestBase : AppTestBase() {

    /** The holder of the list's row at position, laid out. */
    fun RecyclerView.holder(position: Int): RecyclerView.ViewHolder {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!
    }

    fun RecyclerView.row(position: Int): View = holder(position).itemView

    /** Binds an AI card to a new child of the signed-in user, as the bind screen signs it; its relation id. */
    fun bindAICard(sn: String = "AIC0001"): Long = bindDevice(addBaby("小明").id, 2, sn).rid
}
