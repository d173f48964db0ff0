/*
 * Confirm handler of the unbind dialog: it dismisses the dialog first, then starts
 * PencilcaseInfoActivity.unbindDevice for the held activity.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import com.dordeza.tuwa.basic.utils.dialog.NormalAlertDialog

/**
 * 确认解绑点击事件回调
 */
class UnbindConfirmCallback(
    private val activity: PencilcaseInfoActivity
) : Function1<NormalAlertDialog, Unit> {
    override fun invoke(dialog: NormalAlertDialog) {
        dialog.dismissDialog()
        PencilcaseInfoActivity.unbindDevice(activity)
    }
}
