/*
 * Row helpers for the custom book tests, plus a card binder that returns only the relation id. A
 * row is laid out only after the list has scrolled to it and the main looper has run, so holder
 * scrolls, idles and then looks the holder up, and row returns that holder's item view.
 */
package com.dordeza.tuwa.aicard

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dordeza.tuwa.AppTestBase
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The custom word-book and e-book screens' tests: list rows and a bound AI card. */
abstract class CustomBookTestBase : AppTestBase() {

    /** The holder of the list's row at position, as the list on screen lays it out (scrolled to it). */
    fun RecyclerView.holder(position: Int): RecyclerView.ViewHolder {
        scrollToPosition(position)
        // Idling lets the posted layout pass run; without it the lookup below finds no holder and
        // the !! throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return findViewHolderForAdapterPosition(position)!!
    }

    fun RecyclerView.row(position: Int): View = holder(position).itemView

    /** Binds an AI card to a new child of the signed-in user, as the bind screen signs it; its relation id. */
    fun bindAICard(sn: String = "AIC0001"): Long = bindDevice(addBaby("小明").id, 2, sn).rid
}
