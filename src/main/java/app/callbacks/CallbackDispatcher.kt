package app.callbacks

import android.app.Application
import android.content.ClipData
import android.content.Context
import android.hardware.camera2.CaptureRequest
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import androidx.activity.r_2
import androidx.appcompat.app.x_2
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.y_2
import androidx.camera.lifecycle.ProcessCameraProvider
import app.binding.ActAicardEditPlanBinding
import app.messaging.TaggedHolder
import camera.CameraEvent
import camera.CameraEventListener
import camera.CameraRuntime
import camera.ProcessingReader
import camera.ProcessorPipeline
import cameraview.StreamStatus
import cameraview.TexturePreview
import com.bumptech.glide.d_2
import com.bumptech.glide.o_2
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.starotble.BleConnectionState
import com.dordeza.tuwa.basic.starotble.ReplyListener
import com.dordeza.tuwa.basic.starotble.data.STBLEDevice
import com.dordeza.tuwa.basic.utils.STUserUtil
import com.dordeza.tuwa.basic.utils.TimeUtil
import com.dordeza.tuwa.data.bean.STBabyModel
import com.dordeza.tuwa.data.bean.STMyDeviceModel
import com.dordeza.tuwa.data.bean.STMyPencilcaseModel
import com.dordeza.tuwa.data.bean.STTuwaProductModel
import com.dordeza.tuwa.ui.aicard.activity.STAICardCustomBookPlanAct
import com.dordeza.tuwa.ui.aicard.activity.STAICardEditPlanAct
import com.dordeza.tuwa.ui.aicard.activity.STAICardSystemBookDetailAct
import com.dordeza.tuwa.ui.aicard.viewmodel.CardEditViewModel
import com.dordeza.tuwa.ui.feedback.activity.STFeedBackReplyAct
import com.dordeza.tuwa.ui.feedback.viewmodel.FeedbackSubmitViewModel
import com.dordeza.tuwa.ui.feedback.viewmodel.LoadFeedbackListErrorHandler
import com.dordeza.tuwa.ui.feedback.viewmodel.LoadFeedbackListTask
import com.dordeza.tuwa.ui.pencilcase.activity.PencilcaseConnectActivity
import com.dordeza.tuwa.ui.pencilcase.manager.PencilcaseManager
import completion.CompleterResolver
import concurrent.FutureResult
import connect.ConnectView
import contentcompat.ContentBuilder
import contentcompat.ContentReceiver
import events.EventCallback
import executors.CameraExecutors
import functions.ResultFunction
import futures.FutureUtils
import imaging.JpegProcessor
import inputcontent.InputContentSource
import logging.Logger
import planwidget.OnIntSelectedListener
import refresh.RefreshListener
import requests.RepeatingRequestWaiter
import webview.bridge.WebBridge
import viewcompat.ActionArguments
import viewcompat.ContentCommitListener
import viewcompat.ViewCommand
import java.util.Collections
import kotlin.math.ceil

/**
 * 按 kind 分派多种回调的合成类。
 */
class CallbackDispatcher(
    val kind: Int,
    val target: Any
) : CompleterResolver, ResultFunction, CameraEventListener, ViewCommand, ContentCommitListener, ReplyListener,
    OnIntSelectedListener, RefreshListener, EventCallback {
    /**
     * The returned string is a label for the completer. Every branch either keeps the completer
     * for later completion or passes it to the work it starts.
     */
    override fun onStatusChanged(completer: completion.ErrorInfo): String {
        return when (kind) {
            0 -> {
                val updater = target as SessionConfigUpdater
                val runnable = r_2(3, updater, completer)
                updater.executor.execute(runnable)
                "updateSessionConfigAsync"
            }

            1 -> {
                val task = target as AePrecaptureTask
                val controller = task.control.meteringController
                // An inactive camera fails the completer at once and submits no request.
                if (!controller.isActive) {
                    Logger.fail("Camera is not active.", completer)
                } else {
                    val builder = y_2()
                    builder.c = controller.template
                    builder.e = true
                    val holder = TaggedHolder(5)

                    holder.setCaptureRequestOption(
                        CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                        CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START
                    )
                    builder.c(holder.config)
                    // The completer is finished from this capture callback, not in this method.
                    builder.b(CaptureCompleterCallback(completer, 1))
                    // Exactly one request is submitted: the controller's template with the AE
                    // precapture trigger set to START.
                    controller.cameraControl.submitCaptureRequests(Collections.singletonList(builder.d()))
                }
                // This runs on both paths, including the inactive-camera one that already failed
                // the completer.
                task.result.precaptureTriggered = true
                "AePreCapture"
            }

            3 -> {
                val holder = target as RewardsHistoryHolder
                holder.completer = completer
                "waitFor3AResult"
            }

            4 -> {
                val task = target as TorchTask
                task.control.torchControl.enableTorch(completer, true)
                "TorchOn"
            }

            6 -> {
                val waiter = target as RepeatingRequestWaiter
                waiter.startCompleter = completer
                "WaitForRepeatingRequestStart[${waiter}]"
            }

            7 -> {
                setSessionCloseCompleter(completer)
                "CaptureProcessorPipeline-close"
            }

            11 -> {
                setReaderCloseCompleter(completer)
                "ProcessingImageReader-close"
            }

            12 -> terminateSurface(completer)

            13 -> {
                val future = target as FutureResult
                // Links the future to the completer, running on the default executor.
                FutureUtils.propagate(false, future, completer, CameraExecutors.defaultExecutor())
                "nonCancellationPropagating[${future}]"
            }

            14 -> {
                val processor = target as JpegProcessor
                // The assignment happens under the processor's lock, so it is ordered against
                // other code holding that lock. The tag is returned from inside the block.
                synchronized(processor.lock) {
                    processor.closeCompleter = completer
                    "YuvToJpegProcessor-close"
                }
            }

            else -> {
                (target as TexturePreview).nextFrameCompleter.set(completer)
                "textureViewImpl_waitForNextFrame"
            }
        }
    }

    private fun setSessionCloseCompleter(completer: completion.ErrorInfo) {
        val pipeline = target as ProcessorPipeline
        // The completer is stored under the pipeline's own lock, as in the JpegProcessor branch.
        synchronized(pipeline.lock) {
            pipeline.closeCompleter = completer
        }
    }

    private fun setReaderCloseCompleter(completer: completion.ErrorInfo) {
        val reader = target as ProcessingReader
        // The completer is stored under the reader's own lock.
        synchronized(reader.lock) {
            reader.closeCompleter = completer
        }
    }

    private fun terminateSurface(completer: completion.ErrorInfo): String {
        val surface = target as DeferrableSurface
        // The completer is stored under the surface's lock before the label is built.
        synchronized(surface.a) {
            surface.d = completer
        }
        return "DeferrableSurface-termination($surface)"
    }

    override fun onCompleted(result: Any?): Any? {
        return when (kind) {
            15 -> {
                val context = target as Context
                val runtime = result as CameraRuntime
                // The resolved runtime is stored on the shared provider instance, and that
                // instance becomes the transformed result.
                val provider = ProcessCameraProvider.f
                provider.e = runtime
                d_2.j(context)
                provider
            }

            else -> {
                // Every kind other than 15 marks the stream as streaming and returns null.
                val updater = target as StreamStateUpdater
                updater.updateState(StreamStatus.STREAMING)
                null
            }
        }
    }

    override fun onIntSelected(which: Int) {
        when (kind) {
            25 -> {
                val self = target as STAICardCustomBookPlanAct
                val tempList = (self.getViewModel() as CardEditViewModel).dataState.value
                // A null list means the data isn't loaded, so the selection is ignored. `which`
                // indexes the list directly and must be a valid position.
                if (null != tempList) {
                    self.showPlanEndDate(tempList[which])
                }
            }

            26 -> {
                val self = target as STAICardEditPlanAct
                val tempList = (self.getViewModel() as CardEditViewModel).dataState.value
                if (null != tempList) {
                    val model = tempList[which]
                    if (self.getBookInfoFromIntent() != null) {
                        val study = model.study
                        // A study of 0 is skipped, because dividing by it would give an infinite
                        // day count.
                        if (study != 0) {
                            self.planModel = model
                            val progressBookModel = self.getBookInfoFromIntent()!!
                            // Days needed, rounded up: count 30 with study 7 gives ceil(4.29) = 5
                            // days. Then 5 × 24 × 3600 = 432000 seconds are added to the current
                            // time, and the result is formatted as yyyy/MM/dd.
                            val dayCount = ceil(progressBookModel.count.toDouble() / study)
                            val date = TimeUtil.timeIntervalToTimeStr(
                                (dayCount * 24 * 3600 + TimeUtil.currentTimeSecond).toLong(), "yyyy/MM/dd"
                            )
                            (self.getBinding() as ActAicardEditPlanBinding).tvFinishTime.text = date
                        }
                    }
                }
            }

            else -> {
                val self = target as STAICardSystemBookDetailAct
                val tempList = (self.getViewModel() as CardEditViewModel).dataState.value
                if (null != tempList) {
                    self.showPlanEndDate(tempList[which])
                }
            }
        }
    }

    override fun perform(view: View?, arguments: ActionArguments?): Boolean {
        val self = target as BottomSheetDragHandleView
        return self.c()
    }

    override fun onEvent(event: CameraEvent) {
        (target as CameraEventListener).onEvent(event)
    }

    override fun onRefresh(layout: SmartRefreshLayout) {
        val self = target as STFeedBackReplyAct
        // state serves as the page number. It is incremented before it is read, so each refresh
        // requests the next page.
        self.state++
        val vm = self.getViewModel() as FeedbackSubmitViewModel
        val page = self.state
        vm.launch(LoadFeedbackListTask(vm, page), LoadFeedbackListErrorHandler(vm))
    }

    override fun onReply(
        sn: String?,
        errorInfo: errors.BleErrorInfo?
    ) {
        val manager = target as o_2
        // A null or empty SN is treated as a failed read and goes to the error branch.
        if (sn != null && sn.isNotEmpty()) {
            val device = manager.g as STBLEDevice
            manager.g = device
            manager.h = device.device?.address
            val mac = device.device?.address
            //将上次连接的设备mac保存到本地
            val editor = (manager.a as Application).getSharedPreferences("stble_data", 0).edit()
            editor.putString("tuwa.recent.pencilcase.mac", mac)
            editor.commit()

            manager.i = sn
            //将上次连接的设备SN保存到本地
            val snEditor = (manager.a as Application).getSharedPreferences("stble_data", 0).edit()
            snEditor.putString("tuwa.recent.pencilcase.sn", sn)
            snEditor.commit()
            manager.e(BleConnectionState.connected)
            val connectView = manager.d as ConnectView?
            if (connectView != null) {
                val activity = connectView as PencilcaseConnectActivity
                val bundle = activity.intent.extras
                val connectLazy = lazyOf(activity.connectFragment)
                val scanLazy = lazyOf(activity.scanFragment)

                // With the new-device flag, the connection is accepted without comparing the SN to
                // the current pencilcase.
                if (bundle != null && bundle.getBoolean("tuwa.connect.new.device", false)) {
                    //重连新设备
                    activity.runOnUiThread(MultiActionTask(10, activity, scanLazy.value, connectLazy.value))
                    val scanFragment = scanLazy.value
                    val title = activity.getString(R.string.pencilcase_scan_connect_success)
                    scanFragment.title = title
                    scanFragment.titleShown = true
                    scanFragment.refreshTitle()

                    activity.deviceMac = sn
                    activity.devicePin = device.device?.address ?: ""
                    activity.submitBinding()
                } else {
                    if (sn.isNotEmpty()) {
                        //正常连接
                        if (sn == (PencilcaseManager.currentPencilcase as STMyDeviceModel?)?.sn) {
                            activity.runOnUiThread(MultiActionTask(10, activity, scanLazy.value, connectLazy.value))
                            val scanFragment = scanLazy.value
                            val title = activity.getString(R.string.pencilcase_scan_connect_success)
                            scanFragment.title = title
                            scanFragment.titleShown = true
                            scanFragment.refreshTitle()

                            //连接成功，则替换本地数据
                            (PencilcaseManager.currentPencilcase as STMyPencilcaseModel?)?.apply {
                                peripheralMac = "${device.device?.address}"
                            }

                            // The follow-up runs on the main thread after 1000 ms.
                            Handler(Looper.getMainLooper()).postDelayed({ activity.finish() }, 1000L)
                            // Returning here keeps the wrong-device title from being shown.
                            return
                        }
                    }

                    //连接错误设备
                    val babyName =
                        (STUserUtil.currentBaby() as STBabyModel?)?.nickname
                    // If there is no current baby or pencilcase, the string template prints null
                    // in the message.
                    activity.showTitle(
                        "当前连接的设备不是${babyName}的${(PencilcaseManager.currentPencilcase as STTuwaProductModel?)?.name}，请重新连接"
                    )
                }
            }
        } else {
            WebBridge.logError("==== sn读取失败 ==== ")
            manager.g(errorInfo)
            manager.disconnect()
        }
    }

    override fun onBleDisabled() {
    }

    fun commitInputContent(
        content: TaggedHolder,
        flags: Int,
        opts: Bundle?,
    ): Boolean {
        var opts = opts
        val view = target as View
        // On API 25+ with bit 1 of flags set, permission is requested before delivery. If that
        // request throws, the commit is rejected with false.
        if (Build.VERSION.SDK_INT >= 25 && (flags and 1) != 0) {
            try {
                (content.data as InputContentSource).requestPermission()
            } catch (e: Exception) {
                return false
            }

            val info = (content.data as InputContentSource).getInfo() as Parcelable
            // The caller's bundle is copied, not changed, before the content info is added.
            opts = if (opts == null) Bundle() else Bundle(opts)
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info)
        }
        val source = content.data as InputContentSource
        val clip = ClipData(source.getDescription(), ClipData.Item(source.getContentUri()))
        val payload = x_2(clip, 2)
        (payload.b as ContentBuilder).setLinkUri(source.getLinkUri())
        (payload.b as ContentBuilder).setExtras(opts)
        // Any non-null return from performReceiveContent is reported as failure.
        return ContentReceiver.performReceiveContent(view, (payload.b as ContentBuilder).build()) == null
    }
}
