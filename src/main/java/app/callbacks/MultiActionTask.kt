/*
 * Runnable whose mode selects one of two UI updates; modes other than 9 and 10 do nothing. Mode 9
 * puts a received CheckModel array into the check-time screen's adapter and stores it in
 * PencilcaseManager.pendingCommands. It then shows or hides the navigation bar's right button
 * based on the error and the list size. Mode 10 swaps which fragment is visible in the connect
 * screen's container.
 */
package app.callbacks

import android.graphics.Rect
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.util.Rational
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dordeza.tuwa.R
import com.dordeza.tuwa.ui.pencilcase.activity.PencilcaseCheckTimeActivity
import com.dordeza.tuwa.ui.pencilcase.activity.PencilcaseConnectActivity
import com.dordeza.tuwa.ui.pencilcase.manager.PencilcaseManager
import checktime.CheckModel
import errors.BleErrorInfo
import app.binding.PencilcaseCheckTimeBinding
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Runnable that performs one of several deferred actions, selected by [mode],
 * on the objects passed as [target], [second] and [third].
 */
class MultiActionTask(
    @JvmField val mode: Int,
    @JvmField val target: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : Runnable {

    /**
     * Each branch casts target, second and third to the types its mode needs, so a mismatch throws
     * ClassCastException.
     */
    override fun run() {
        when(mode){
            9 -> {
                val b1 = target as Array<CheckModel>?
                val b2 = second as PencilcaseCheckTimeActivity
                val b3 = third as BleErrorInfo?
                if (b1 != null) {
                    // Stored only when non-null, so a null array leaves the earlier
                    // pendingCommands in place while the list is cleared.
                    PencilcaseManager.pendingCommands = b1
                    val items = b1.toList()
                    b2.adapter.items = items
                    b2.adapter.notifyDataSetChanged()
                } else {
                    b2.adapter.items = emptyList()
                    b2.adapter.notifyDataSetChanged()
                }

                // Any error hides the right button, whatever the list size.
                if (b3 != null) {
                    (b2.binding as PencilcaseCheckTimeBinding).navBar.tvRight.visibility = View.GONE
                } else {
                    // With no error, 4 items hide the button and 3 items show it. A null array
                    // gives null here, which is not 4, so the button shows.
                    if(b1?.size == 4){
                        (b2.binding as PencilcaseCheckTimeBinding).navBar.tvRight.visibility = View.GONE
                    }else {
                        (b2.binding as PencilcaseCheckTimeBinding).navBar.tvRight.visibility = View.VISIBLE
                    }
                }
            }
            10->{
                val b1 = target as PencilcaseConnectActivity
                val b2 = second as Fragment
                val b3 = third as Fragment
                val supportFragmentManager = b1.supportFragmentManager
                val backStackRecord = supportFragmentManager.beginTransaction()
                // Adds the fragment only once, because adding an already-added fragment again
                // throws; it is then shown while third is hidden.
                if(!b2.isAdded){
                    backStackRecord.add(R.id.frame_pencilcase_connect, b2, null)
                }
                backStackRecord.hide(b3)
                backStackRecord.show(b2)
                // Doesn't throw if the activity state is already saved, but the change may then be
                // lost.
                backStackRecord.commitAllowingStateLoss()
            }
        }
    }
}
