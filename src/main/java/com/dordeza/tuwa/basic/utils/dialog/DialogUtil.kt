/*
 * Shows one of two alert dialogs on the current activity in a single call. Each argument goes to
 * the matching Builder setter, and the created dialog is shown and then returned so the caller can
 * dismiss or query it later.
 */
package com.dordeza.tuwa.basic.utils.dialog

import com.dordeza.tuwa.basic.utils.ActivityUtil

object DialogUtil {

    /**
     * The empty-string defaults make NormalAlertDialog.Builder.create hide the matching views, so
     * with defaults only the title is visible and no button appears.
     */
    fun showNormalAlertDialog(
        title: String = "温馨提示",
        content: String = "",
        message: String = "",
        leftText: String = "",
        leftClick: ((dialog: NormalAlertDialog) -> Unit)? = null,
        rightText: String = "",
        rightClick: ((dialog: NormalAlertDialog) -> Unit)? = null
    ): NormalAlertDialog? {
        // When there is no current activity, nothing is built or shown and null is returned, so
        // callers must handle a null result.
        val currentActivity = ActivityUtil.getCurrentActivity() ?: return null
        val dialog = NormalAlertDialog.Builder(currentActivity)
            .setTitle(title)
            .setContent(content)
            .setMessage(message)
            .setLeftText(leftText, leftClick)
            .setRightText(rightText, rightClick)
            .create()
        dialog.show()
        return dialog
    }

    fun showTextFieldAlertDialog(
        title: String = "温馨提示",
        content: String = "",
        textFieldText: String = "",
        textFieldPlaceholder: String = "",
        leftText: String = "",
        leftClick: ((dialog: TextFieldAlertDialog) -> Unit)? = null,
        rightText: String = "",
        rightClick: ((dialog: TextFieldAlertDialog) -> Unit)? = null
    ): TextFieldAlertDialog? {
        val currentActivity = ActivityUtil.getCurrentActivity() ?: return null
        val dialog = TextFieldAlertDialog.Builder(currentActivity)
            .setTitle(title)
            .setContent(content)
            .setInput(textFieldText)
            .setHint(textFieldPlaceholder)
            .setLeftText(leftText, leftClick)
            .setRightText(rightText, rightClick)
            .create()
        dialog.show()
        return dialog
    }
}
