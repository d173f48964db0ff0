/*
 * Handles the outcome of a submission: it hides the loading indicator, then shows an alert whose
 * title and message depend on success and on whether the activity is in report mode. On success
 * the single confirm button closes the dialog and finishes the activity. On failure the user can
 * cancel or retry, and retry resubmits.
 */
package com.dordeza.tuwa.ui.feedback.activity

import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.dialog.DialogUtil
import com.dordeza.tuwa.basic.utils.hud.STHUD

// 提交请求结束后 显示提示
internal class SubmitResultHandler(private val activity: STFeedbackAct) : Function1<Boolean?, Unit> {

    override fun invoke(isSuccess: Boolean?) {
        STHUD.hideLoading()

        if (isSuccess!!) {
            var message = activity.getString(R.string.feedback_submit_success)
            // Report-type screens swap the generic feedback text for report-specific text, and the
            // failure branch does the same.
            if (activity.isReportType()) {
                message = activity.getString(R.string.feedback_report_submit_success)
            }
            val title = activity.getString(R.string.notice_submit_success)
            DialogUtil.showNormalAlertDialog(
                title, message, rightText = activity.getString(R.string.confirm),
                rightClick = DismissAndFinishClick(activity)
            )
        } else {
            var message = activity.getString(R.string.feedback_submit_failure)
            if (activity.isReportType()) {
                message = activity.getString(R.string.feedback_report_submit_failure)
            }
            val title = activity.getString(R.string.notice_submit_failure)
            // The failure alert has two buttons: cancel on the left with AlertDismissCallback, and
            // retry on the right with RetrySubmitClick.
            DialogUtil.showNormalAlertDialog(
                title, message, "",
                activity.getString(R.string.cancel), AlertDismissCallback,
                activity.getString(R.string.retry), RetrySubmitClick(activity)
            )
        }
    }
}
