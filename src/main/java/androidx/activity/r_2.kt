/*
 * Packs many unrelated callbacks into one Runnable so each can be posted to a handler, executor or
 * UI thread. The constructor stores a selector and two untyped arguments, and run() casts both
 * arguments to whatever types that selector's branch expects. The branches cover back-press
 * registration, camera capture-callback bookkeeping, use-case pipeline resets, preview surface
 * lifecycle, view tagging, font and fragment callbacks, delayed profile work, a date-picker error
 * message and QR code rendering. A selector paired with the wrong argument types fails with
 * ClassCastException at the first cast. Selectors 19 and 20, and any value not listed, fall into
 * the final QR branch.
 */
package androidx.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.hardware.camera2.TotalCaptureResult
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.View
import androidx.appcompat.app.s0_2
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.view.PreviewView
import androidx.fragment.app.e2
import androidx.profileinstaller.ProfileInstallerInitializer
import barcode.BarcodeEncoder
import camera2.CameraDeviceController
import camera2.CaptureControl
import camera2.CaptureResultListener
import camera2.CaptureResultListeners
import camera2.FunctionDispatch
import camera2.SessionUpdateResolver
import com.google.android.material.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.dordeza.tuwa.basic.utils.dp2px
import com.dordeza.tuwa.ui.baby.activity.STBabyInfoAct
import com.dordeza.tuwa.ui.baby.activity.UiTaskRunnable
import com.dordeza.tuwa.ui.main.activity.ProductCallbackDispatcher
import common.CommonUtils
import completion.FutureCompleter
import fonts.FontCallbackHandler
import futures.AsyncFunctionAdapter
import futures.ChainedFuture
import futures.FutureUtil
import handlers.AsyncHandlers
import holders.TargetHolder
import invalidation.InvalidationClient
import previewview.PreviewStreamState
import previewview.PreviewTask
import previewview.SurfaceViewPreview
import previewview.TextureViewPreview
import qrcode.CorrectionLevel
import strictmode.PolicyViolation
import support.CallbackDispatch
import support.CameraLogger
import threads.ThreadChecks
import usecase.AnalysisUseCase
import usecase.CaptureUseCase
import usecase.PreviewSurfaceRequest
import usecase.PreviewUseCase
import usecase.UseCaseErrorListener
import views.TagRecorder
import java.util.Arrays
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.Random
import java.util.concurrent.Future

/**
 * Runs one of several small tasks, chosen by [a], on the objects [b] and [c].
 */
class r_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : Runnable {

    /**
     * Each branch reads b and c only through casts, so the caller must pair the selector with
     * matching objects; nothing is validated beyond those casts.
     */
    override fun run() {
        when (a) {
            0 -> {
                val activity = b as ComponentActivity
                val dispatcher = c as OnBackPressedDispatcher
                // Selector 0 is the off-main-thread path used by s_2: the observer is built and
                // registered here once this runnable reaches the main looper.
                val observer = h_2(activity, dispatcher)
                activity.b.a(observer)
            }
            1 -> {
                val handle = b as s0_2
                val runnable = c as Runnable
                // The finally block makes handle.b() run even when the wrapped runnable throws;
                // selector 24 does the same with the two arguments in swapped order.
                try {
                    runnable.run()
                } finally {
                    handle.b()
                }
            }
            2 -> {
                val state = b as CaptureControl
                val listener = c as androidx.camera.core.impl.f_2
                // The listener is removed from both the callbacks and executors collections so the
                // two stay in step; removing it from only one would leave an entry with no
                // partner.
                val tracker = state.callbackSet
                tracker.callbacks.remove(listener)
                tracker.executors.remove(listener)
            }
            3 -> {
                val state = b as CaptureControl
                val completer = c as FutureCompleter
                // The session id from updateSession() is handed to the resolver, and its future's
                // outcome is copied into the completer on the calling thread through the direct
                // executor.
                val sessionId = state.updateSession()
                FutureUtil.propagate(
                    true,
                    com.bumptech.glide.d_2.q(SessionUpdateResolver(state, sessionId)),
                    completer,
                    CommonUtils.directExecutor()
                )
            }
            4 -> (b as androidx.camera.core.impl.f_2).c(c as androidx.camera.core.impl.h_2)
            5 -> (b as androidx.camera.core.impl.f_2).b(c as androidx.appcompat.widget.c0_2)
            6 -> {
                val state = b as CaptureResultListeners
                val result = c as TotalCaptureResult
                // Listeners that return true are first collected and only removed after the loop
                // ends, so the listener collection is never changed while it is being iterated.
                val toCancel = HashSet<CaptureResultListener>()
                val iterator = state.listeners.iterator()
                while (iterator.hasNext()) {
                    val opener = iterator.next()
                    if (opener.onCaptureResult(result)) {
                        toCancel.add(opener)
                    }
                }
                // The removeAll call is skipped when no listener returned true.
                if (toCancel.isNotEmpty()) {
                    state.listeners.removeAll(toCancel)
                }
            }
            7 -> {
                val state = b as CameraDeviceController
                val tag = c as String
                state.debugLog("Use case $tag INACTIVE")
                // The use case is marked inactive before the session config is rebuilt, so the
                // rebuilt config already reflects the inactive state.
                state.attachState.setUseCaseInactive(tag)
                state.updateCaptureSessionConfig()
            }
            8 -> {
                val listener = b as UseCaseErrorListener
                when (listener.kind) {
                    // Kind 0 is the analysis use case: it must run on the main thread, drops its
                    // old deferrable surface and analyzer state, and then rebuilds only if it is
                    // still bound to the same camera.
                    0 -> {
                        val cam = listener.useCase as AnalysisUseCase
                        val config = listener.config as androidx.camera.core.impl.l0_2
                        ThreadChecks.checkMainThread()
                        if (cam.deferrableSurface != null) {
                            cam.deferrableSurface!!.a()
                            cam.deferrableSurface = null
                        }
                        cam.analyzer.clear()
                        // Returning here leaves the use case torn down but unrebuilt when it has
                        // no camera or the camera id no longer matches the one in the error
                        // listener.
                        if (cam.currentCamera() == null || !Objects.equals(listener.cameraId, cam.currentCameraId())) {
                            return
                        }
                        cam.updateSessionConfig(cam.createPipeline(listener.cameraId, config, listener.resolution).build())
                        cam.notifyReset()
                    }
                    1 -> {
                        val cam = listener.useCase as CaptureUseCase
                        val config = listener.config as androidx.camera.core.impl.m0_2
                        // Kind 1 keeps the new builder in sessionBuilder rather than building it
                        // inline, so the same builder stays available after the session config is
                        // applied.
                        cam.clearPipeline()
                        if (cam.currentCamera() == null || !Objects.equals(listener.cameraId, cam.currentCameraId())) {
                            return
                        }
                        cam.sessionBuilder = cam.createPipeline(listener.cameraId, config, listener.resolution)
                        cam.updateSessionConfig(cam.sessionBuilder!!.build())
                        cam.notifyReset()
                    }
                    else -> {
                        // Any other kind is handled as preview, which rebuilds without clearing
                        // any state first.
                        val cam = listener.useCase as PreviewUseCase
                        val config = listener.config as androidx.camera.core.impl.a1_2
                        if (cam.currentCamera() == null || !Objects.equals(listener.cameraId, cam.currentCameraId())) {
                            return
                        }
                        cam.updateSessionConfig(cam.createPipeline(listener.cameraId, config, listener.resolution).build())
                        cam.notifyReset()
                    }
                }
            }
            9 -> {
                (b as Surface).release()
                (c as SurfaceTexture).release()
            }
            10 -> {
                val surface = b as DeferrableSurface
                try {
                    // get() blocks until the surface's termination future completes; only then are
                    // the shared counters read and the termination log call made.
                    surface.e.get()
                    surface.e(
                        DeferrableSurface.j.decrementAndGet(),
                        DeferrableSurface.i.get(),
                        "Surface terminated"
                    )
                } catch (t: Exception) {
                    surface.toString()
                    CameraLogger.logError("DeferrableSurface")
                    synchronized(surface.a) {
                        throw IllegalArgumentException(
                            String.format(
                                "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                surface, surface.c, surface.b
                            ),
                            t
                        )
                    }
                }
            }
            11 -> ((b as androidx.appcompat.widget.c0_2).b as androidx.lifecycle.g0_2).i(c as androidx.camera.core.impl.u0_2)
            12 -> {
                val cam = b as androidx.camera.core.impl.u0_2
                val v0State = c as androidx.camera.core.impl.v0_2
                // Nothing happens unless the flag in cam.a reads true.
                if (cam.a.get()) {
                    val secondarySession = cam.b
                    val sessionState = v0State.a as androidx.camera.core.impl.s_2
                    // Closing, closed, releasing and released states go to the else branch;
                    // open-like states may start streaming; any other state does nothing.
                    if (sessionState != androidx.camera.core.impl.s_2.CLOSING &&
                        sessionState != androidx.camera.core.impl.s_2.CLOSED &&
                        sessionState != androidx.camera.core.impl.s_2.RELEASING &&
                        sessionState != androidx.camera.core.impl.s_2.RELEASED
                    ) {
                        // The streamStarted check ensures only one chain of futures exists per
                        // session; a second open-like event is ignored while one is running.
                        if ((sessionState == androidx.camera.core.impl.s_2.OPENING ||
                                    sessionState == androidx.camera.core.impl.s_2.OPEN ||
                                    sessionState == androidx.camera.core.impl.s_2.PENDING_OPEN) &&
                            !secondarySession.streamStarted
                        ) {
                            val deviceStateCallback = secondarySession.cameraInfo as androidx.camera.core.impl.r_2
                            secondarySession.updateStreamState(PreviewStreamState.IDLE)
                            val callbackList = ArrayList<Any?>()
                            // The chain runs PreviewTask first, then the idle dispatcher, then the
                            // streaming function, each on a direct executor, and the last future
                            // is stored so it can be cancelled later.
                            val chain = ChainedFuture.from(
                                com.bumptech.glide.d_2.q(PreviewTask(secondarySession, deviceStateCallback, callbackList))
                            )
                            val onIdle = ProductCallbackDispatcher(2, secondarySession)
                            val executor = CommonUtils.directExecutor()
                            val started = FutureUtil.transform(chain, onIdle, executor)
                            val onStreaming = FunctionDispatch(16, secondarySession)
                            val executor1 = CommonUtils.directExecutor()
                            val streaming = FutureUtil.transform(started, AsyncFunctionAdapter(onStreaming), executor1)
                            secondarySession.flowFuture = streaming
                            FutureUtil.addCallback(
                                streaming,
                                CallbackDispatch(12, secondarySession, callbackList, deviceStateCallback),
                                CommonUtils.directExecutor()
                            )
                            secondarySession.streamStarted = true
                        }
                    } else {
                        secondarySession.updateStreamState(PreviewStreamState.IDLE)
                        // cancel(false) stops the stored chain without interrupting a step that is
                        // already running, and the field is cleared so a later open can start a
                        // new chain.
                        if (secondarySession.streamStarted) {
                            secondarySession.streamStarted = false
                            val future = secondarySession.flowFuture as Future<*>?
                            if (future != null) {
                                future.cancel(false)
                                secondarySession.flowFuture = null
                            }
                        }
                    }
                }
            }
            13 -> ((b as TargetHolder).target as PreviewView).k.f(c as PreviewSurfaceRequest)
            14 -> {
                val owner = b as SurfaceViewPreview
                val request = c as PreviewSurfaceRequest
                val helper = owner.surfaceCallback
                // The previous request is cancelled before the new one is stored, and
                // wasSurfaceProvided is reset, so tryToComplete() only sees the fresh request.
                helper.cancelPreviousRequest()
                helper.request = request
                val previewSize = request.resolution
                helper.targetSize = previewSize
                helper.wasSurfaceProvided = false
                if (helper.tryToComplete()) return
                CameraLogger.logDebug("SurfaceViewImpl")
                // If the surface cannot be handed over yet, the holder is resized to the requested
                // resolution, for example 1920×1080, and the request waits for a later callback.
                helper.owner.surfaceView.holder.setFixedSize(previewSize.width, previewSize.height)
            }
            15 -> {
                val owner = b as TextureViewPreview
                val request = c as PreviewSurfaceRequest
                val active = owner.surfaceRequest
                // Identity comparison clears the fields only when the finished request is still
                // the active one, so a newer request that replaced it is kept.
                if (active != null && active === request) {
                    owner.surfaceRequest = null
                    owner.resultFuture = null
                }
                if (owner.nextFrameTask != null) {
                    owner.nextFrameTask!!.complete()
                    owner.nextFrameTask = null
                }
            }
            16 -> {
                val owner = b as TagRecorder
                val controls = c as Array<View>
                // A tag id of -1 means that tag is not in use; otherwise each view gets the
                // current System.nanoTime value, or has the second tag cleared to null.
                if (owner.timestampTagId != -1) {
                    for (control in controls) {
                        control.setTag(owner.timestampTagId, System.nanoTime())
                    }
                }
                if (owner.clearTagId != -1) {
                    for (control in controls) {
                        control.setTag(owner.clearTagId, null)
                    }
                }
            }
            17 -> (b as FontCallbackHandler).onTypefaceLoaded(c as Typeface)
            18 -> {
                val manager = b as androidx.fragment.app.p_2
                val op = c as e2
                manager.a(op)
            }
            21 -> throw c as PolicyViolation
            22 -> {
                val target0 = b as ProfileInstallerInitializer
                val context = c as Context
                // On API 28 and later an async handler on the main looper is used; older versions
                // fall back to a plain Handler on the same looper.
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    AsyncHandlers.createAsync(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // nextInt(1000) gives 0 to 999, so the task runs between 5000 and 5999 ms after
                // posting, for example 5000 + 437 = 5437 ms.
                val randomMillis = Random().nextInt(1000.coerceAtLeast(1))
                handler.postDelayed(
                    androidx.appcompat.app.p_2(context, 1),
                    randomMillis.toLong() + 5000
                )
            }
            23 -> {
                val client = b as InvalidationClient
                val names = c as Array<String>
                Arrays.copyOf(names, names.size)
                throw NullPointerException()
            }
            24 -> {
                val runnable = b as Runnable
                val coordinator = c as s0_2
                try {
                    runnable.run()
                } finally {
                    coordinator.b()
                }
            }
            25 -> (b as androidx.window.layout.f0_2).c.accept(c as androidx.window.layout.n0_2)
            26 -> {
                val picker = b as com.google.android.material.datepicker.g_2
                val text = c as String
                val input = picker.a
                val context = input.context
                val invalidFormatError = context.getString(R.string.mtrl_picker_invalid_format)
                val format = String.format(
                    context.getString(R.string.mtrl_picker_invalid_format_use),
                    text.replace(' ', '\u00a0')
                )
                val example = String.format(
                    context.getString(R.string.mtrl_picker_invalid_format_example),
                    picker.b.format(Date(com.google.android.material.datepicker.i0_2.h().timeInMillis)).replace(' ', '\u00a0')
                )
                // The error holds three lines: the generic message, the expected format and an
                // example built from the current date.
                input.error = "$invalidFormatError\n$format\n$example"
                picker.a()
            }
            else -> {
                val url = b as String
                val activity = c as STBabyInfoAct
                // The QR bitmap is square, with a side of 250 dp converted to pixels; the same
                // value is used as the encoder's width and height.
                val widthPixels = dp2px(250)
                var bitmap: Any? = null
                val hintMap = HashMap<EncodeHintType, Any>()
                hintMap[EncodeHintType.CHARACTER_SET] = "utf-8"
                hintMap[EncodeHintType.ERROR_CORRECTION] = CorrectionLevel.H
                hintMap[EncodeHintType.MARGIN] = 1
                try {
                    val bitMatrix = BarcodeEncoder.encode(url, BarcodeFormat.QR_CODE, widthPixels, widthPixels, hintMap)
                    val pixels = IntArray(widthPixels * widthPixels)
                    // Pixels are stored row by row: row i, column j maps to index i * width + j,
                    // and bitMatrix.get takes x first. With a width of 3, row 1 and column 2 give
                    // index 5.
                    for (i in 0 until widthPixels) {
                        for (j in 0 until widthPixels) {
                            if (bitMatrix.get(j, i)) {
                                pixels[i * widthPixels + j] = Color.BLACK
                            } else {
                                pixels[i * widthPixels + j] = Color.WHITE
                            }
                        }
                    }
                    val createBitmap = Bitmap.createBitmap(widthPixels, widthPixels, Bitmap.Config.ARGB_8888)
                    createBitmap.setPixels(pixels, 0, widthPixels, 0, 0, widthPixels, widthPixels)
                    bitmap = createBitmap
                } catch (e: Exception) {
                    e.message
                    CommonUtils.reportError()
                }
                activity.runOnUiThread(UiTaskRunnable(0, activity, bitmap))
            }
        }
    }
}
