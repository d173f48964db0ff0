/*
 * Handles clicks on the welcome screen, choosing the action by the index given at wiring time. The
 * action is one of these: toggling the checked flag, opening password login, or opening SMS
 * verification with the phone number.
 */
package com.dordeza.tuwa.ui.login.act

import android.content.Intent
import android.view.View

class WelcomeClickListener(private val index: Int, private val act: WelcomeAct): View.OnClickListener {

    override fun onClick(v: View?) {
        when (index){
            WelcomeAct.defaultIndex, WelcomeAct.defaultIndex + 1 -> {
                // The !! throws if checked has no value yet.
                act.viewModel.checked.j(act.viewModel.checked.d()!!.not())
            }
            WelcomeAct.defaultIndex + 2 -> {
                act.startActivity(Intent(act, LogInWithPwdAct::class.java))
            }
            WelcomeAct.defaultIndex + 3 -> {
                // The != false check lets a null value through as well as true, so only an
                // explicit false blocks navigation.
                if (act.viewModel.loginEnabled.d() != false) {
                    act.startActivity(
                        Intent(
                            act,
                            SmsVerificationAct::class.java
                        ).putExtra("com.dordeza.WeCome.Phone", act.viewModel.phone.d()
                        )
                    )
                }
            }
        }
    }
}
