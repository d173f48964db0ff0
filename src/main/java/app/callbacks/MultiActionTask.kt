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
import f0.ErrorInfo
import h.CompleterUtils
import checktime.CheckModel
import errors.BleErrorInfo
import app.binding.PencilcaseCheckTimeBinding
import s.CameraInactiveException
import s.FocusMeteringAction
import s.ZoomState
import w.ImmutableZoomState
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

    private fun completeIfActive() {
        val b = target as ZoomControl
        val b2 = second as ErrorInfo
        val b3 = third as ZoomState
        // When the camera is inactive, the requested state b3 is dropped. The stored ratio is
        // reset to 1.0 and published, and the completer b2 fails.
        if (!b.isActive) {
            // Reset the zoom to its default while the camera is inactive.
            val zoomState = synchronized(b.zoomStateHolder as ZoomStateHolder) {
                (b.zoomStateHolder as ZoomStateHolder).setZoomRatio(1.0f)
                // The snapshot is taken under the same lock as the reset, so it reflects ratio
                // 1.0.
                ImmutableZoomState.create(b.zoomStateHolder as ZoomStateHolder)
            }
            b.setZoomState(zoomState)
            b2.setError(CameraInactiveException("Camera is not active."))
        } else {
            // The requested state is published before its ratio and the completer are handed to
            // the zoom implementation.
            b.setZoomState(b3)
            (b.zoomImpl as ZoomImpl).setZoomRatio(b3.getZoomRatio(), b2)
            (b.cameraControl as CameraControlImpl).updateSessionConfig()
        }
    }

    /**
     * Each branch casts target, second and third to the types its mode needs, so a mismatch throws
     * ClassCastException. Any mode above 11 falls through to the final failure branch.
     */
    override fun run() {
        when(mode){
            0->{
                val b1 = target as CameraControlImpl
                val b2 = second as Executor
                val b3 = third as androidx.camera.core.impl.f_2
                // The callback and its executor are stored under the same key, so every registered
                // callback has an executor.
                val w3 = b1.captureCallbacks
                (w3.callbacks as MutableSet<Any?>).add(b3)
                (w3.callbackExecutors as MutableMap<Any?, Any?>).put(b3, b2)
            }
            1->{
                val b1 = target as FocusMeteringControl
                val b2 = second as ErrorInfo
                val b3 = third as FocusMeteringAction
                // An inactive camera cancels the completer at once and leaves all focus state
                // untouched.
                if (!b1.isActive) {
                    CompleterUtils.cancelWith("Camera is not active." ,b2)
                    return
                }

                val crop = (b1.cameraControl.zoomControl.zoomImpl as ZoomImpl).getCropSensorRegion()

                // Without a preview aspect ratio, use the one of the crop region.
                val meteringRect: Rational = if (b1.previewAspectRatio != null) {
                    b1.previewAspectRatio as Rational
                } else {
                    val cropRect = (b1.cameraControl.zoomControl.zoomImpl as ZoomImpl).getCropSensorRegion()
                    Rational(cropRect.width(), cropRect.height())
                }

                // A camera that reports no maximum is treated as supporting zero regions of that
                // kind.
                val maxAfRegions = b1.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF) as Int?
                val afRects = b1.getMeteringRectangles(b3.afPoints, maxAfRegions ?: 0, meteringRect, crop, 1)
                val maxAeRegions = b1.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE) as Int?
                val aeRects = b1.getMeteringRectangles(b3.aePoints, maxAeRegions ?: 0, meteringRect, crop, 2)
                val maxAwbRegions = b1.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB) as Int?
                val awbRects = b1.getMeteringRectangles(b3.awbPoints, maxAwbRegions ?: 0, meteringRect, crop, 4)

                // Fail if none of the metering regions is valid.
                if (afRects.isEmpty() && aeRects.isEmpty() && awbRects.isEmpty()) {
                    b2.setError(IllegalArgumentException("None of the specified AF/AE/AWB MeteringPoints is supported on this camera."))
                    return
                }

                // Cancel any previous AF/AE/AWB listener and pending request.
                (b1.cameraControl.sessionCallback.resultListeners as MutableSet<Any?>).remove(b1.focusResultListener)

                if (b1.focusCompleter != null) {
                    CompleterUtils.cancelWith("Cancelled by another startFocusAndMetering()",b1.focusCompleter as ErrorInfo)
                    b1.focusCompleter = null
                }

                (b1.cameraControl.sessionCallback.resultListeners as MutableSet<Any?>).remove(b1.cancelResultListener)

                if (b1.cancelCompleter != null) {
                    CompleterUtils.cancelWith("Cancelled by another startFocusAndMetering()",b1.cancelCompleter as ErrorInfo)
                    b1.cancelCompleter = null
                }

                if (b1.autoCancelFuture != null) {
                    b1.autoCancelFuture!!.cancel(true)
                    b1.autoCancelFuture = null
                }

                // b2 is stored only after the earlier completers are cancelled, so it is never
                // cancelled by that cleanup.
                b1.focusCompleter = b2

                val emptyRects = FocusMeteringControl.EMPTY_RECTANGLES
                // An empty list returns the shared zero-length array itself, not a new one.
                val afArray = afRects.toArray(emptyRects)
                val aeArray = aeRects.toArray(emptyRects)
                val awbArray = awbRects.toArray(emptyRects)

                val cameraControl = b1.cameraControl
                (cameraControl.sessionCallback.resultListeners as MutableSet<Any?>).remove(b1.focusResultListener)
                if (b1.autoCancelFuture != null) {
                    b1.autoCancelFuture!!.cancel(true)
                    b1.autoCancelFuture = null
                }

                // Set tap-to-focus meteringRegions and the camera actions.
                b1.afRectangles = afArray
                b1.aeRectangles = aeArray
                b1.awbRectangles = awbArray
                val sessionUpdateId: Long
                // With AF regions, the focus flags start out pending and AF is triggered after the
                // session config update. Without them, focus counts as already completed but
                // unsuccessful.
                if (afArray.isNotEmpty()) {
                    b1.isAfRequested = true
                    b1.isFocusCompleted = false
                    b1.isFocusSuccessful = false
                    sessionUpdateId = cameraControl.updateSessionConfig()
                    b1.triggerAf(true)
                } else {
                    b1.isAfRequested = false
                    b1.isFocusCompleted = true
                    b1.isFocusSuccessful = false
                    sessionUpdateId = cameraControl.updateSessionConfig()
                }
                b1.focusResultState = 0
                // isAfAutoMode is true only when getSupportedAfMode(1) returns 1 unchanged.
                val isAfAutoMode = cameraControl.getSupportedAfMode(1) == 1
                val listener = FocusResultListener(b1, isAfAutoMode, sessionUpdateId)
                b1.focusResultListener = listener
                cameraControl.addCaptureResultListener(listener)

                // Schedule the automatic cancellation of the focus request.
                val autoCancelDuration = b3.autoCancelDurationMillis
                // A duration of zero or less schedules no auto-cancel task.
                if (autoCancelDuration > 0L) {
                    // The token is incremented before scheduling, so each timeout task gets a
                    // value different from every earlier one.
                    val token = ++b1.autoCancelToken
                    b1.autoCancelFuture = b1.scheduler.schedule(
                        FocusTimeoutRunnable(0, token, b1),
                        autoCancelDuration,
                        TimeUnit.MILLISECONDS
                    )
                }
            }
            2->{
                completeIfActive()
            }
            3->{
                val b1 = target as androidx.camera.camera2.internal.compat.l_2
                val b2 = second as CameraCaptureSession
                val b3 = third as Surface
                androidx.camera.camera2.internal.compat.b_2.a(
                    b1.a,
                    b2,
                    b3
                )
            }
            4->{
                val b1 = target as androidx.appcompat.widget.c0_2
                val b2 = second as androidx.camera.core.impl.u0_2?
                val b3 = third as androidx.camera.core.impl.u0_2
                // b2 may be null and is passed to i() only when present. b3 is always passed to
                // f().
                if (b2 != null) {
                    (b1.b as androidx.lifecycle.g0_2).i(b2)
                }
                (b1.b as androidx.lifecycle.g0_2).f(b3)
            }
            5->{
                val b1 = target as androidx.emoji2.text.n_2
                val b2 = second as com.bumptech.glide.c_2
                val b3 = third as ThreadPoolExecutor
                // Any failure, including a missing font provider, is reported to b2 and shuts the
                // executor down, so the pool is not left running after a failed load.
                try {
                    val metadata = com.bumptech.glide.d_2.d(b1.b)
                        ?: throw RuntimeException(
                            "EmojiCompat font provider not available on this device."
                        )
                    val loader = metadata.a as androidx.emoji2.text.t_2
                    synchronized(loader.d) {
                        loader.f = b3
                    }
                    metadata.a.a(androidx.emoji2.text.m_2(b2, b3))
                } catch (t: Throwable) {
                    b2.B(t)
                    b3.shutdown()
                }
            }
            6->{
                val b1 = target as ViewGroup
                val b2 = second as View
                val b3 = third as androidx.fragment.app.d_2
                // Ends the transition started on b2, which lets b1 finish removing it if it was
                // removed during the animation.
                b1.endViewTransition(b2)
                b3.c.a.c(b3)
            }
            7->{
                val b1 = target as androidx.fragment.app.e2
                val b2 = second as androidx.fragment.app.e2
                val b3 = third as androidx.fragment.app.m_2
                val fragment = b1.c
                val fragment2 = b2.c
                val isPop = b3.o
                val sharedElements = b3.n
                val transitionImpl = androidx.fragment.app.m1_2.a
                if (isPop) {
                    fragment2.enterTransitionCallback
                } else {
                    fragment.enterTransitionCallback
                }
            }
            8->{
                val b1 = target as androidx.fragment.app.t1_2
                val b2 = second as View
                val b3 = third as Rect
                androidx.fragment.app.t1_2.g(b2, b3)
            }
            9 -> {
                val b1 = target as Array<CheckModel>?
                val b2 = second as PencilcaseCheckTimeActivity
                val b3 = third as BleErrorInfo?
                if (b1 != null) {
                    // A null array leaves PencilcaseManager.pendingCommands unchanged and only
                    // clears the list.
                    PencilcaseManager.pendingCommands = b1
                    val items = b1.toList()
                    b2.adapter.items = items
                    b2.adapter.notifyDataSetChanged()
                } else {
                    b2.adapter.items = emptyList()
                    b2.adapter.notifyDataSetChanged()
                }

                // The empty view is hidden when b3 is non-null or the array holds exactly four
                // items. Otherwise, including when the array is null, it is shown.
                if (b3 != null) {
                    (b2.binding as PencilcaseCheckTimeBinding).navBar.tvRight.visibility = View.GONE
                } else {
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
                // b2 is added only if it is not yet added, since adding an already added fragment
                // makes FragmentManager throw.
                if(!b2.isAdded){
                    backStackRecord.add(R.id.frame_pencilcase_connect, b2, null)
                }
                backStackRecord.hide(b3)
                backStackRecord.show(b2)
                backStackRecord.commitAllowingStateLoss()
            }
            11 -> {
                val b1 = target as retrofit2.l_2
                val b2 = second as retrofit2.k_2
                val b3 = third as retrofit2.y0_2
                val call = b1.c as retrofit2.q_2
                // When call.b.X() is true, the callback receives an IOException instead of the
                // response b3.
                if (call.b.X()) {
                    b2.onFailure(IOException("Canceled"))
                } else {
                    b2.a(call, b3)
                }
            }
            else -> {
                val b1 = target as retrofit2.l_2
                val b2 = second as retrofit2.k_2
                val b3 = third as Throwable
                b2.onFailure(b3)
            }
        }
    }
}
