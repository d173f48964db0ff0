/*
 * Reacts to the e-book import result by first hiding the loading indicator. It then shows a
 * success dialog, the activity's own failure dialog, or a dialog saying the limit was reached.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.dialog.DialogUtil
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.aicard.viewmodel.ImportResult

class EBookUploadResultLambda(private val act: STAICardCustomEBookUploadAct) : (ImportResult?) -> Unit {
    override fun invoke(p1: ImportResult?) {
        STHUD.hideLoading()
        when (p1) {
            ImportResult.Success -> {
                // The import is recorded in the shared session state before the success dialog is
                // shown.
                store.AICardSession.eBookImported.value = true
                DialogUtil.showNormalAlertDialog(
                    "导入成功",
                    "您的电子书导入成功",
                    rightText = act.getString(R.string.confirm),
                    rightClick = EBookUploadRetryCallback(act))
            }
            ImportResult.Fail -> {
                act.showImportFailedDialog()
            }
            else -> {
                DialogUtil.showNormalAlertDialog(
                    "导入失败",
                    "您的电子书数量已达到最大数量限制",
                    rightText = act.getString(R.string.confirm),
                    rightClick = EBookUploadRetryLambda(act))
            }
        }
    }
}
