/*
 * Reads the stationery screen after a pull-to-refresh and checks which icon each slot shows, then
 * opens the eraser's detail screen. icons reports the drawable resource ids under a view, which is
 * how the in-box and taken-out states are told apart.
 */
package com.dordeza.tuwa.pencilcase

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.dordeza.tuwa.R
import com.dordeza.tuwa.ui.pencilcase.activity.PencilcaseStationeryActivity
import com.dordeza.tuwa.ui.pencilcase.activity.PencilcaseStationeryDetailActivity
import com.dordeza.tuwa.ui.pencilcase.adapter.StationeryUseDetailAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PencilcaseStationeryTest : PencilcaseTestBase() {

    /**
     * Walks the view tree and collects the resource id each image's drawable was created from; an
     * image without a drawable adds nothing.
     */
    private fun icons(v: View): List<Int> = when (v) {
        is ImageView -> listOfNotNull(v.drawable?.let { shadowOf(it).createdFromResId })
        is ViewGroup -> (0 until v.childCount).flatMap { icons(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Job 49: the box's stationery is read from the case; the eraser's detail shows it taken out. */
    @Test
    fun showsStationeryInBoxAndItemHistory() {
        val main = startConnected()
        device.setStationery(0, false)   // the eraser taken out
        tap(homeOf(main).binding.myStationeryImage)
        val screen = launch<PencilcaseStationeryActivity>(shadowOf(main.get()).nextStartedActivity)
        val b = screen.get().binding
        b.refreshLayout.autoRefresh()   // the user pulls the list down
        settle(20)
        assertEquals(View.VISIBLE, b.stationeryScrollView.visibility)
        // With slot 0 taken out, the eraser shows its out icon while the sharpener keeps its plain
        // one.
        assertTrue(icons(b.eraserItem).contains(R.drawable.stationery_item_1_out))
        assertTrue(icons(b.pencilSharpenerItem).contains(R.drawable.stationery_item_2))

        tap(b.eraserItem)
        val detail = launch<PencilcaseStationeryDetailActivity>(shadowOf(screen.get()).nextStartedActivity)
        val details = (detail.get().binding.recyclerView.adapter as StationeryUseDetailAdapter).details
        assertEquals("橡皮擦", detail.get().binding.navBar.tvTitle.text.toString())
        // The first entry of the detail list must record the eraser as out of the box.
        assertFalse(details.first().isInBox)
    }
}
