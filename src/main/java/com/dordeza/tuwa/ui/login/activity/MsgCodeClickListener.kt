/*
 * One listener class serves three controls on the code screen, and the action number fixed at
 * construction selects what a click does. The login action reads the typed code, and the phone
 * number the previous screen put in the intent. It then hands both to the view model's launch
 * along with two error handlers.
 */
package com.dordeza.tuwa.ui.login.activity

import android.view.View
import com.dordeza.tuwa.basic.utils.STUtil
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.ui.login.viewmodel.EmptyErrorHandler
import com.dordeza.tuwa.ui.login.viewmodel.SmsLoginErrorHandler
import com.dordeza.tuwa.ui.login.viewmodel.SmsLoginTask

// action 0: close, 1: log in with the entered code, otherwise: show the keyboard
class MsgCodeClickListener(private val activity: STMsgCodeAct, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                activity.finish()
            }
            1 -> {
                // Comparing with false instead of negating lets a null merged value through, so
                // only an explicit false blocks the login.
                if (activity.viewModel.codeTextMerged.value == false) {
                    return
                }
                STHUD.showLoading()
                val smsCode = activity.viewModel.codeText.value.toString()
                val bundle = activity.intent.extras
                val phone = bundle?.getString("tuwa.login.phone")

                if (phone != null) {
                    activity.viewModel.launch(SmsLoginTask(activity.viewModel, phone, smsCode),
                        SmsLoginErrorHandler(activity.viewModel),
                        EmptyErrorHandler(),
                        true)
                }
            }
            else -> {
                STUtil.showSoftKeyboard(activity.binding.etCodeInput)
            }
        }
    }
}
