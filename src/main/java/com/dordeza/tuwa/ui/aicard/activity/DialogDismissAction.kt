/*
 * Shared, stateless action that dismisses whichever NormalAlertDialog it is given.
 */
package com.dordeza.tuwa.ui.aicard.activity

import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog

/**
 * 简单弹窗关闭动作类
 * 作用：关闭弹窗
 */
object DialogDismissAction : (NormalAlertDialog) -> Unit {
    override fun invoke(dialog: NormalAlertDialog) {
        dialog.dismissDialog()
    }
}
