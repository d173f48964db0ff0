/*
 * Receives BLE replies for the info page. onReply feeds the SN label and onResult feeds the
 * firmware label, each through an InfoTextUpdater. No ConnectionListener method is overridden
 * here.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import ble.ErrorInfo
import com.dordeza.tuwa.basic.starotble.ConnectionListener
import com.dordeza.tuwa.basic.starotble.ReplyListener
import com.dordeza.tuwa.basic.starotble.ResultListener
import com.dordeza.tuwa.basic.utils.log.LogUtil

/**
 * BLE callbacks: hydrate SN and firmware-version texts.
 */
class PencilcaseInfoBleCallback(val activity: PencilcaseInfoActivity) :
    ConnectionListener, ReplyListener, ResultListener {

    override fun onReply(replyContent: String?, errorInfo: ErrorInfo?) {
        // An error or an empty reply is only logged, so the label keeps its old text.
        if (errorInfo != null || replyContent!!.isEmpty()) {
            LogUtil.i("读取sn失败${errorInfo?.description}")
        } else {
            // Posted through runOnUiThread because Android views may only be changed on the UI
            // thread.
            activity.runOnUiThread(InfoTextUpdater(activity, replyContent, 0))
        }
    }

    override fun onResult(replyContent: String?, errorInfo: ErrorInfo?) {
        if (errorInfo != null || replyContent!!.isEmpty()) {
            LogUtil.i("读取固件版本失败${errorInfo?.description}")
        } else {
            // Type 1 sends the text to the firmware label.
            activity.runOnUiThread(InfoTextUpdater(activity, replyContent, 1))
        }
    }

}
