package com.dordeza.tuwa.ui.main.activity

import android.os.Bundle
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.camera.core.impl.r0_2
import androidx.camera.core.impl.s0_2
import androidx.fragment.app.Fragment
import camera.CameraX
import camera.CaptureProcessorPipeline
import camera.ImageProxy
import camera.MetadataImageReader
import camera.PipelineRunnable
import camera.ProcessingImageReader
import capture.ImageCaptureRequest
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.BaseActivity
import com.dordeza.tuwa.basic.base.activity.WebActivity
import com.dordeza.tuwa.basic.starotble.BleManager
import com.dordeza.tuwa.basic.starotble.BleReplyCallback
import com.dordeza.tuwa.basic.starotble.BleResultCallback
import com.dordeza.tuwa.basic.starotble.BleValueCallback
import com.dordeza.tuwa.basic.utils.TextAppendUtil
import com.dordeza.tuwa.basic.utils.dp2px
import com.dordeza.tuwa.basic.utils.extSetRadiusAndColor
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.basic.utils.log.LogUtil
import com.dordeza.tuwa.data.bean.STAICardQRCodeModel
import com.dordeza.tuwa.ui.aicard.activity.STAICardWifiAct
import com.dordeza.tuwa.ui.baby.activity.STBabyChooseAct
import com.dordeza.tuwa.ui.order.activity.STOrderAct
import com.dordeza.tuwa.ui.order.fragment.CartFragment
import com.dordeza.tuwa.ui.order.viewmodel.CartListErrorHandler
import com.dordeza.tuwa.ui.order.viewmodel.CartListLoader
import com.dordeza.tuwa.ui.order.viewmodel.OrderViewModel
import com.dordeza.tuwa.ui.pencilcase.activity.PencilcaseOpenCountActivity
import com.dordeza.tuwa.ui.pencilcase.activity.PencilcaseStationeryActivity
import com.dordeza.tuwa.ui.pencilcase.activity.StationeryDataCallback
import com.dordeza.tuwa.ui.pencilcase.fragment.PencilcaseDayFragment
import com.dordeza.tuwa.ui.pencilcase.fragment.PencilcaseMonthFragment
import com.dordeza.tuwa.ui.pencilcase.fragment.PencilcaseWeekFragment
import com.dordeza.tuwa.ui.pencilcase.manager.PencilcaseManager
import com.dordeza.tuwa.ui.pencilcase.viewmodel.FirmwareState
import com.dordeza.tuwa.ui.pencilcase.viewmodel.FirmwareViewModel
import com.dordeza.tuwa.ui.pencilcase.viewmodel.PencilUpgradeState
import com.dordeza.tuwa.ui.setting.STAboutAct
import com.dordeza.tuwa.ui.splash.STSplashAct
import compat.ContextCompat
import concurrent.ListenableFuture
import app.binding.PencilcaseStationeryBinding
import errors.BleErrorInfo
import errors.ErrorInfo
import futures.AsyncFunction
import futures.Futures
import logging.Logger
import refresh.RefreshListener
import result.ActivityResultHandler
import session.SessionOpener
import shared.CaptureResultCheck
import shared.CaptureResultListener
import shared.CaptureSession
import shared.PreCaptureTask
import shared.StationeryStateHandler
import shared.ZslControl
import com.google.android.material.tabs.TabLayoutMediator
import java.io.Serializable
import java.util.concurrent.RejectedExecutionException

/**
 * Shared callback holder: [kind] selects which of the merged callback bodies runs,
 * [target] is the object that body works on.
 */
class ProductCallbackDispatcher(
	val kind: Int,
	val target: Any?,
) : ActivityResultHandler<ActivityResult?>, RefreshListener, TabLayoutMediator.TabConfigurationStrategy, BleResultCallback, BleReplyCallback,
	BleValueCallback, TextAppendUtil.OnClickMsgListener, AsyncFunction<Any?, Any?>, r0_2 {

	/** Drains the reader into the metadata reader's pending images until it runs dry or hits its limit. */
	private fun onMetadataImageAvailable(imageReader: s0_2) {
		// The cast ties this path to kind 3. Holding reader.lock keeps the drain from interleaving
		// with other work on the same lock, and a closed reader takes nothing.
		val reader = target as MetadataImageReader
		synchronized(reader.lock) {
			if (!reader.closed) {
				var count = 0
				var image: ImageProxy?
				do {
					// An IllegalStateException here ends the drain as if the reader were empty
					// instead of escaping the callback.
					image = try {
						imageReader.l()
					} catch (e: IllegalStateException) {
						Logger.isLogLevelEnabled(3, Logger.truncateTag("MetadataImageReader"))
						null
					}
					if (image != null) {
						count++
						reader.pendingImages.put(image.getImageInfo().getTimestamp(), image)
						// Matching runs after every stored image, not once after the loop.
						reader.matchImages()
					}
				} while (image != null && count < imageReader.k())
			}
		}
	}

	@Suppress("UNCHECKED_CAST")
	override fun apply(input: Any?): ListenableFuture<Any?> {
		// Only kinds 0 and 1 are checked by value; every other kind is treated as a
		// CaptureSession.
		when (kind) {
			0 -> {
				val task = target as PreCaptureTask
				val waitForResult = input as Boolean
				val future: ListenableFuture<*>
				// When input is false, the future completes at once with null, so the chain goes
				// on without waiting for a capture result.
				if (waitForResult) {
					// The listener is registered with the camera control before its future is
					// handed back, using the task's timeout.
					val listener = CaptureResultListener(task.timeout, CaptureResultCheck(2, task))
					task.cameraControl.addCaptureResultListener(listener)
					future = listener.future
				} else {
					future = Futures.immediateFuture(null)
				}
				return future as ListenableFuture<Any?>
			}
			1 -> {
				val cameraX = target as CameraX
				return cameraX.initFuture as ListenableFuture<Any?>
			}
			else -> {
				val session = target as CaptureSession
				return (session.opener as SessionOpener).start() as ListenableFuture<Any?>
			}
		}
	}

	/**
	 * Position 0 gets the unpaid label; every other position gets the paid label.
	 */
	override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
		val activity = target as STOrderAct
		val view = TextView(activity)
		view.setWidth(dp2px(100.0f))
		view.setHeight(dp2px(36.0f))
		view.setGravity(17)
		view.setTextColor(ContextCompat.getColor(activity, R.color.theme))
		view.extSetRadiusAndColor(18.0f, ContextCompat.getColor(activity, R.color.white))
		view.setTextSize(2, 14.0f)
		view.text = if (position == 0) "待付款" else "已支付"
		tab.customView = view
	}

	override fun onActivityResult(result: ActivityResult?) {
		val activity = target as STTuwaProductAct
		// Only a result code of -1 with a model under "tuwa.qr.code.info" leads anywhere. Any
		// other value there fails the cast.
		if (result != null && result.a == -1) {
			val data = result.b
			val extras = data?.extras
			val serializable: Serializable? = extras?.getSerializable("tuwa.qr.code.info")
			val model = serializable as STAICardQRCodeModel?
			if (model != null) {
				// The Wi-Fi screen gets no extras, while the baby choice gets both the remembered
				// product and the scanned model.
				if (model.needWifi()) {
					activity.openActivity(STAICardWifiAct::class.java)
				} else {
					val bundle = Bundle()
					bundle.putSerializable("tuwa.connect.new.product.info", activity.selectedProduct)
					bundle.putSerializable("tuwa.aicard.qrcode.info", model)
					activity.openActivity(STBabyChooseAct::class.java, bundle)
				}
			}
		}
	}

	/**
	 * Kind 0 is ZslControl, 1 the pipeline, 2 a capture request, 3 the metadata reader, and any
	 * other kind a ProcessingImageReader.
	 */
	override fun d(reader: s0_2) {
		when (kind) {
			0 -> {
				val control = target as ZslControl
				val image = reader.h()
				// A null from h() is dropped silently here, unlike kind 2, which reports it.
				if (image != null) {
					control.imageBuffer.add(image)
				}
			}
			1 -> {
				val pipeline = target as CaptureProcessorPipeline
				val image = reader.l()
				try {
					// If the executor rejects the task, no runnable takes the image, so it is
					// closed here.
					pipeline.postProcessExecutor.execute(PipelineRunnable(1, pipeline, image))
				} catch (e: RejectedExecutionException) {
					Logger.warn("CaptureProcessorPipeline")
					image.close()
				}
			}
			2 -> {
				val request = target as ImageCaptureRequest
				try {
					val image = reader.h()
					if (image != null) {
						// An image the request declines is closed here; an accepted one is left
						// open for the request.
						if (!request.offerImage(image)) {
							image.close()
						}
					} else {
						// Both a null image and a thrown IllegalStateException end as an error on
						// the request.
						request.notifyError(IllegalStateException("Unable to acquire image"))
					}
				} catch (e: IllegalStateException) {
					request.notifyError(e)
				}
			}
			3 -> onMetadataImageAvailable(reader)
			else -> {
				val processingReader = target as ProcessingImageReader
				// imageIncoming runs while holding the processing reader's own lock.
				synchronized(processingReader.lock) {
					processingReader.imageIncoming(reader)
				}
			}
		}
	}

	override fun onResult(value: String?, errorInfo: ErrorInfo?) {
		val viewModel = target as FirmwareViewModel
		// Only a non-empty path with no error is published. An empty path counts as a failure and
		// moves the state to LAST.
		if (errorInfo == null && !value.isNullOrEmpty()) {
			viewModel.upgradeDownloadPath.k(value)
		} else {
			viewModel.state.k(FirmwareState(PencilUpgradeState.LAST))
		}
	}

	/**
	 * Kind 2 is the cart, 4 the stationery screen, 5 and 6 the day and week fragments, and any
	 * other kind the month fragment.
	 */
	override fun onRefresh(layout: SmartRefreshLayout) {
		when (kind) {
			2 -> {
				val fragment = target as CartFragment
				val viewModel = fragment.vm as OrderViewModel
				viewModel.loadListData(CartListLoader(viewModel, null), CartListErrorHandler(viewModel, null))
			}
			4 -> {
				val activity = target as PencilcaseStationeryActivity
				// Without a connection, s(false) is called on the layout and a toast is shown, and
				// no BLE read is sent.
				if (!PencilcaseManager.isConnected()) {
					(activity.binding as PencilcaseStationeryBinding).refreshLayout.finishRefresh(false)
					STHUD.showToast(activity.getString(R.string.pencilcase_device_disconnect))
				} else if (!activity.refreshing) {
					activity.refreshing = true
					STHUD.showLoading()
					val callback = StationeryDataCallback(activity)
					// Read the stationery state over BLE; report the missing connection right away
					if (!PencilcaseManager.isConnected()) {
						STHUD.showToast("设备未连接")
						callback.invoke(null, null, BleErrorInfo("设备未连接"))
					} else {
						LogUtil.i("发送蓝牙命令，读取当前文具在位状态")
						BleManager.readCurrentStationeryState(StationeryStateHandler(12, callback, PencilcaseManager))
					}
				}
			}
			5 -> {
				val fragment: Fragment = target as PencilcaseDayFragment
				(fragment.activity as PencilcaseOpenCountActivity).refreshData()
			}
			6 -> {
				val fragment: Fragment = target as PencilcaseWeekFragment
				(fragment.activity as PencilcaseOpenCountActivity).refreshData()
			}
			else -> {
				val fragment: Fragment = target as PencilcaseMonthFragment
				(fragment.activity as PencilcaseOpenCountActivity).refreshData()
			}
		}
	}

	/**
	 * Indexes differ per screen. On the about screen, 0 opens the privacy policy and 2 the user
	 * agreement. On the splash screen, 1 opens the privacy policy and 3 the user agreement. Other
	 * indexes do nothing.
	 */
	override fun onClick(msg: String?, index: Int) {
		when (kind) {
			10 -> {
				val activity: BaseActivity = target as STAboutAct
				if (index != 0) {
					if (index == 2) {
						val bundle = Bundle()
						bundle.putString("tuwa.web.url", "http://static.example/web/user_protocol.html")
						bundle.putString("tuwa.web.title", "用户协议")
						activity.openActivity(WebActivity::class.java, bundle)
					}
				} else {
					val bundle = Bundle()
					bundle.putString("tuwa.web.url", "http://static.example/web/privacy_policy.html")
					bundle.putString("tuwa.web.title", "隐私政策")
					activity.openActivity(WebActivity::class.java, bundle)
				}
			}
			else -> {
				val activity: BaseActivity = target as STSplashAct
				if (index != 1) {
					if (index == 3) {
						val bundle = Bundle()
						bundle.putString("tuwa.web.url", "http://static.example/web/user_protocol.html")
						bundle.putString("tuwa.web.title", "用户协议")
						activity.openActivity(WebActivity::class.java, bundle)
					}
				} else {
					val bundle = Bundle()
					bundle.putString("tuwa.web.url", "http://static.example/web/privacy_policy.html")
					bundle.putString("tuwa.web.title", "隐私政策")
					activity.openActivity(WebActivity::class.java, bundle)
				}
			}
		}
	}
}
