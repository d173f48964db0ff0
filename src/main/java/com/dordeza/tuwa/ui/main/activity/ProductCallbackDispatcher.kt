/*
 * One class implements several callback interfaces, so one object type can serve as the
 * order-screen tab configurator, the scan-result callback, the firmware-version listener, the
 * pull-to-refresh listener and the clickable-text listener. Only onRefresh and onClick branch on
 * kind. onConfigureTab, onActivityResult and onResult ignore it and always cast target to one
 * fixed type. Every path casts target, so a kind paired with the wrong target type fails with a
 * ClassCastException when the callback fires, not when the dispatcher is built.
 */
package com.dordeza.tuwa.ui.main.activity

import android.os.Bundle
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.BaseActivity
import com.dordeza.tuwa.basic.base.activity.WebActivity
import com.dordeza.tuwa.basic.starotble.MainHandlerHolder
import com.dordeza.tuwa.basic.starotble.ProgressListener
import com.dordeza.tuwa.basic.starotble.ResultListener
import com.dordeza.tuwa.basic.starotble.TimeoutListener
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
import androidx.core.content.ContextCompat
import app.binding.PencilcaseStationeryBinding
import errors.BleErrorInfo
import errors.ErrorInfo
import refresh.RefreshListener
import androidx.activity.result.ActivityResultCallback
import app.callbacks.ListenerDispatcher
import com.google.android.material.tabs.TabLayoutMediator
import java.io.Serializable

/**
 * Shared callback holder: [kind] selects which of the merged callback bodies runs,
 * [target] is the object that body works on.
 */
class ProductCallbackDispatcher(
	val kind: Int,
	val target: Any?,
) : ActivityResultCallback<ActivityResult?>, RefreshListener, TabLayoutMediator.TabConfigurationStrategy, ResultListener,
	TimeoutListener, ProgressListener, TextAppendUtil.OnClickMsgListener {

	/**
	 * Builds a fixed-size tab label inside the host STOrderAct. Position 0 gets the first title
	 * and every other position gets the second, so any tab past the second repeats the second
	 * title.
	 */
	override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
		val activity = target as STOrderAct
		val view = TextView(activity)
		view.setWidth(dp2px(100))
		view.setHeight(dp2px(36))
		view.setGravity(17)
		view.setTextColor(ContextCompat.getColor(activity, R.color.theme))
		view.extSetRadiusAndColor(18.0f, ContextCompat.getColor(activity, R.color.white))
		view.setTextSize(2, 14.0f)
		view.text = if (position == 0) "待付款" else "已支付"
		tab.customView = view
	}

	override fun onActivityResult(result: ActivityResult?) {
		val activity = target as STTuwaProductAct
		// -1 is Activity.RESULT_OK. A cancelled or null result, or one without the QR extra, does
		// nothing.
		if (result != null && result.resultCode == -1) {
			val data = result.data
			val extras = data?.extras
			val serializable: Serializable? = extras?.getSerializable("tuwa.qr.code.info")
			// A missing extra gives null and is ignored, but an extra of another Serializable type
			// would throw here.
			val model = serializable as STAICardQRCodeModel?
			if (model != null) {
				if (model.needWifi()) {
					// The Wi-Fi branch opens STAICardWifiAct with no extras, so neither the
					// scanned model nor the selected product is passed on.
					activity.openActivity(STAICardWifiAct::class.java)
				} else {
					val bundle = Bundle()
					// selectedProduct is the product that ProductSelectHandler stored before
					// offering the scan. It travels together with the scanned model to the baby
					// choice.
					bundle.putSerializable("tuwa.connect.new.product.info", activity.selectedProduct)
					bundle.putSerializable("tuwa.aicard.qrcode.info", model)
					activity.openActivity(STBabyChooseAct::class.java, bundle)
				}
			}
		}
	}

	override fun onResult(value: String?, errorInfo: ErrorInfo?) {
		val viewModel = target as FirmwareViewModel
		// Only a non-empty version with no error is published. An empty version counts as a failure and
		// moves the state to LAST.
		if (errorInfo == null && !value.isNullOrEmpty()) {
			// A successful read publishes only the version text and leaves upgradeState as it was.
			viewModel.pendingState.k(value)
		} else {
			viewModel.upgradeState.k(FirmwareState(PencilUpgradeState.LAST))
		}
	}

	/**
	 * Kind 2 is the cart, 4 the stationery screen, 5 and 6 the day and month fragments, and any
	 * other kind the week fragment.
	 */
	override fun onRefresh(layout: SmartRefreshLayout) {
		when (kind) {
			2 -> {
				// The cart reload runs through the fragment's own view model, with CartListLoader
				// and CartListErrorHandler both bound to that same view model.
				val fragment = target as CartFragment
				val viewModel = fragment.mViewModel
				viewModel.launch(CartListLoader(viewModel), CartListErrorHandler(viewModel))
			}
			4 -> {
				val activity = target as PencilcaseStationeryActivity
				// Without a device, the refresh is ended as failed so the header stops, and a
				// disconnect toast is shown.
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
						// The read is posted through the shared main handler, with
						// StationeryDataCallback and PencilcaseManager wrapped in a
						// ListenerDispatcher built with 12.
						MainHandlerHolder.mainHandler.readCurrentStationeryState(ListenerDispatcher(12, callback, PencilcaseManager))
					}
				}
			}
			5 -> {
				// The day, month and week fragments all resync the same way through their host
				// activity, which must be a PencilcaseOpenCountActivity or the cast fails.
				val fragment: Fragment = target as PencilcaseDayFragment
				(fragment.activity as PencilcaseOpenCountActivity).syncData()
			}
			6 -> {
				val fragment: Fragment = target as PencilcaseMonthFragment
				(fragment.activity as PencilcaseOpenCountActivity).syncData()
			}
			else -> {
				// Any kind not matched above lands here, so target must then be a
				// PencilcaseWeekFragment.
				val fragment: Fragment = target as PencilcaseWeekFragment
				(fragment.activity as PencilcaseOpenCountActivity).syncData()
			}
		}
	}

	override fun onClick(msg: String?, index: Int) {
		when (kind) {
			// On the about screen, index 0 opens the privacy_policy page and index 2 the
			// user_protocol page. Any other index does nothing.
			10 -> {
				val activity: BaseActivity<*> = target as STAboutAct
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
				// The splash screen uses indices shifted by one: 1 opens privacy_policy, 3 opens
				// user_protocol, and any other index does nothing. Target must be an STSplashAct
				// for every kind except 10.
				val activity: BaseActivity<*> = target as STSplashAct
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
