/*
 * Shows the outcome of an after-sale submission. The loading HUD is hidden first. A failure dialog
 * then offers cancel or retry, while the success dialog's confirm closes the activity.
 */
package com.dordeza.tuwa.ui.feedback.activity

import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.dialog.DialogUtil
import com.dordeza.tuwa.basic.utils.hud.STHUD

class SubmitResultCallback(private val activity: STAfterSaleAct) : Function1<Boolean?, Unit> {
    override fun invoke(result: Boolean?) {
        STHUD.hideLoading()
        // result must be non-null; a null value throws at the !! before any dialog appears.
        if(!result!!) {
            // Retry runs ConfirmSubmitLambda on the same activity, while cancel only runs
            // DismissDialogLambda.
            DialogUtil.showNormalAlertDialog(
                activity.getString(R.string.notice_submit_failure),
                activity.getString(R.string.after_sale_submit_failure),
                "",
                activity.getString(R.string.cancel),
                DismissDialogLambda(),
                activity.getString(R.string.retry),
                ConfirmSubmitLambda(activity)
            )
        } else {
            DialogUtil.showNormalAlertDialog(
                activity.getString(R.string.notice_submit_success),
                activity.getString(R.string.after_sale_submit_success),
                rightText = activity.getString(R.string.confirm),
                rightClick = SubmitSuccessDialogCallback(activity)
            )
        }
    }
}
