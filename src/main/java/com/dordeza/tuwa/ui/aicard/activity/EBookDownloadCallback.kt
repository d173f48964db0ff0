/*
 * Download callback: a null path hides the loading indicator and shows a failure toast; any other
 * path is passed to processEBook on a new background thread.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.utils.hud.STHUD

class EBookDownloadCallback(private val activity: STAICardCustomEBookReadAct) : (String?) -> Unit {
    override fun invoke(path: String?) {
        if (path == null) {
            STHUD.hideLoading()
            STHUD.showToast("下载电子书失败")
            return
        }
        Thread { activity.processEBook(path) }.start()
    }
}
