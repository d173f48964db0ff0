/*
 * Turns the custom word-book save result into a dialog after hiding the loading indicator. On
 * success it also signals AICardSession.saveSuccessEvent and hands confirm to
 * BookEditDismissCallback. On failure it offers cancel, or a confirm that runs
 * CustomBookEditDialogConfirmAction.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.dialog.DialogUtil
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.aicard.viewmodel.ImportResult
import store.AICardSession

/**
 * 自定义单词本编辑结果监听器
 * 作用：监听自定义单词本保存结果（成功/失败/达到最大数量），显示对应提示弹窗并处理后续操作
 */
class CustomBookEditResultObserver(private val act: STAICardCustomBookEditAct) : (ImportResult?) -> Unit {
    override fun invoke(result: ImportResult?) {
        STHUD.hideLoading()
        // Null and every value other than Success and Fail fall to the last branch, which reports
        // the word-book limit as reached.
        when(result) {
            ImportResult.Success -> {
                // The success event is sent before the dialog shows, whatever the user then
                // answers.
                AICardSession.saveSuccessEvent.k(true)
                DialogUtil.showNormalAlertDialog("创建成功", message = "您的单词本创建成功", rightText = act.getString(R.string.confirm), rightClick = BookEditDismissCallback(act))
            }
            ImportResult.Fail -> {
                DialogUtil.showNormalAlertDialog("创建失败", message = "您的单词本创建失败，请重试", leftText = act.getString(R.string.cancel), leftClick = DismissDialogAction, rightText = act.getString(R.string.confirm), rightClick = CustomBookEditDialogConfirmAction(act))
            }
            else -> {
                DialogUtil.showNormalAlertDialog("创建失败", message = "您的单词本数量已达到最大数量限制", rightText = act.getString(R.string.confirm), rightClick = DismissDialogAction3)
            }
        }
    }
}
