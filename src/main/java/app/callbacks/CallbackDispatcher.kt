/*
 * Routes several callback interfaces through one object, casting target to the screen or manager
 * that each callback acts on. In onIntSelected, kind picks the screen: the chosen reading plan is
 * looked up in the view model's list, and its end date is shown or computed. A refresh advances a
 * page counter kept on the feedback screen and starts a load task. A reply with a serial number
 * saves the device's address and serial to shared preferences and sets the connected state, then
 * updates or closes the connect screen. Every branch casts target, so the caller must pair kind
 * with the matching object.
 */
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
import app.binding.ActAicardEditPlanBinding
import com.bumptech.glide.o_2
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.starotble.BleConnectionState
import com.dordeza.tuwa.basic.starotble.ReplyListener
import com.dordeza.tuwa.basic.starotble.data.STBLEDevice
import com.dordeza.tuwa.basic.utils.STUserUtil
import com.dordeza.tuwa.basic.utils.TimeUtil
import com.dordeza.tuwa.data.bean.STAICardBookPlanModel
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
import connect.ConnectView
import planwidget.OnIntSelectedListener
import refresh.RefreshListener
import webview.bridge.WebBridge
import java.util.Collections
import kotlin.math.ceil

/**
 * 按 kind 分派多种回调的合成类。
 */
class CallbackDispatcher(
    val kind: Int,
    val target: Any
) : ReplyListener,
    OnIntSelectedListener, RefreshListener {
    /**
     * The plan list comes from the CardEditViewModel data state, and which is used as a direct
     * index into it. A null list makes every branch do nothing.
     */
    override fun onIntSelected(which: Int) {
        when (kind) {
            // kind 25 is the custom plan screen, which shows the end date for the chosen plan
            // itself.
            25 -> {
                val self = target as STAICardCustomBookPlanAct
                val tempList = (self.getViewModel() as CardEditViewModel).dataState.value as List<STAICardBookPlanModel>?
                if (null != tempList) {
                    self.showPlanEndDate(tempList[which])
                }
            }

            26 -> {
                val self = target as STAICardEditPlanAct
                val tempList = (self.getViewModel() as CardEditViewModel).dataState.value as List<STAICardBookPlanModel>?
                if (null != tempList) {
                    val model = tempList[which]
                    if (self.getBookInfoFromIntent() != null) {
                        val study = model.study
                        // A study value of zero skips the division, so planModel and the finish
                        // text keep their previous values.
                        if (study != 0) {
                            self.planModel = model
                            val progressBookModel = self.getBookInfoFromIntent()!!
                            // The days needed are the book's count divided by the plan's daily
                            // amount, rounded up. For example, count 10 with study 3 gives
                            // ceil(3.33) = 4 days, which adds 4*24*3600 = 345600 seconds to the
                            // current time before formatting as yyyy/MM/dd.
                            val dayCount = ceil(progressBookModel.count.toDouble() / study)
                            val date = TimeUtil.timeIntervalToTimeStr(
                                (dayCount * 24 * 3600 + TimeUtil.getCurrentTimeSecond()).toLong(), "yyyy/MM/dd"
                            )
                            (self.getBinding() as ActAicardEditPlanBinding).tvFinishTime.text = date
                        }
                    }
                }
            }

            else -> {
                // Any kind other than 25 or 26 falls through to the system book detail screen.
                val self = target as STAICardSystemBookDetailAct
                val tempList = (self.getViewModel() as CardEditViewModel).dataState.value as List<STAICardBookPlanModel>?
                if (null != tempList) {
                    self.showPlanEndDate(tempList[which])
                }
            }
        }
    }

    override fun onRefresh(layout: SmartRefreshLayout) {
        val self = target as STFeedBackReplyAct
        // The counter is incremented before it is read, so the first refresh asks for the page one
        // above the screen's starting value. The error handler shares the same view model.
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
        // A non-empty serial means the read succeeded. A null or empty serial takes the else
        // branch, which reports the error and disconnects.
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
            // The connected state is set before the UI checks, so it is set even when no connect
            // view is attached, in which case the method ends here.
            manager.e(BleConnectionState.connected)
            val connectView = manager.d as ConnectView?
            if (connectView != null) {
                val activity = connectView as PencilcaseConnectActivity
                val bundle = activity.intent.extras
                // lazyOf wraps fragments that were already read, so value returns the same
                // instances in both branches.
                val connectLazy = lazyOf(activity.connectFragment)
                val scanLazy = lazyOf(activity.scanFragment)

                // The new-device flag in the launch extras selects the binding flow. The fragments
                // are swapped on the UI thread, the scan title shows success, and deviceMac
                // receives the serial while devicePin receives the address (or an empty string)
                // before submitBinding.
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
                                // The string template turns a null address into the text "null"
                                // here.
                                peripheralMac = "${device.device?.address}"
                            }

                            // The screen closes one second later on the main looper, and the
                            // return skips the wrong-device message below.
                            Handler(Looper.getMainLooper()).postDelayed({ activity.finish() }, 1000L)
                            return
                        }
                    }

                    //连接错误设备
                    val babyName =
                        (STUserUtil.currentBaby() as STBabyModel?)?.nickname
                    // Reached on the normal path whenever the serial does not match. The nickname
                    // and product name appear as "null" in the message when they are absent.
                    activity.showTitle(
                        "当前连接的设备不是${babyName}的${(PencilcaseManager.currentPencilcase as STTuwaProductModel?)?.name}，请重新连接"
                    )
                }
            }
        } else {
            // Failure path: the error info is passed on before the link is dropped.
            WebBridge.logError("==== sn读取失败 ==== ")
            manager.g(errorInfo)
            manager.disconnect()
        }
    }
}
