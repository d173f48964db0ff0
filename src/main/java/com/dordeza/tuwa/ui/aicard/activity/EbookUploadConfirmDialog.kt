/*
 * On confirm, closes the dialog first. It then uploads the file when downloadPath is empty, or
 * else saves the book to the server straight away.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog

/**
 * 确认上传电子绘本
 */
internal class EbookUploadConfirmDialog(private val owner: STAICardCustomEBookUploadAct) :
        (NormalAlertDialog) -> Unit {
    override fun invoke(ad: NormalAlertDialog) {
        ad.dismissDialog()
        owner.run {
            if (downloadPath.isEmpty()) uploadFile() else saveBookToServer()

        }
    }
}
