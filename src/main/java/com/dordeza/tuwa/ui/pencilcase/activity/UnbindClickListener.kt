/*
 * Asks for confirmation before unbinding. The cancel side uses AlertDismissClick, and only the
 * confirm side hands the flow to UnbindConfirmCallback for this activity.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import android.view.View
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.dialog.DialogUtil

/**
 * 点击取消绑定回调
 */
class UnbindClickListener(
    private val activity: PencilcaseInfoActivity
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // Nothing is unbound here; the dialog only decides whether UnbindConfirmCallback runs.
        DialogUtil.showNormalAlertDialog(
            title = activity.getString(R.string.pencilcase_unbind),
            content = activity.getString(R.string.pencilcase_unbind_notice),
            message = activity.getString(R.string.pencilcase_unbind_notice_msg),
            leftText = activity.getString(R.string.cancel),
            leftClick = AlertDismissClick,
            rightText = activity.getString(R.string.confirm),
            rightClick = UnbindConfirmCallback(activity)
        )
    }
}
