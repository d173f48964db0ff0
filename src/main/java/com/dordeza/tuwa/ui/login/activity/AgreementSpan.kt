/*
 * Makes one tappable part of the login screen's agreement text open the in-app web page for its
 * document. The page address and title go in a bundle to the login activity's
 * startActivityWithBundle.
 */
package com.dordeza.tuwa.ui.login.activity

import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.View
import com.dordeza.tuwa.basic.base.activity.WebActivity

// type 0 opens the privacy policy, any other value the user agreement
class AgreementSpan(private val activity: STLoginAct, private val type: Int) : ClickableSpan() {
    /**
     * Both branches fill the same two bundle keys, so WebActivity reads the same pair whichever
     * document is chosen.
     */
    override fun onClick(widget: View) {
        when (type) {
            0 -> {
                val bundle = Bundle()
                bundle.putString("tuwa.web.url", "http://app.example/web/privacy.html")
                bundle.putString("tuwa.web.title", "隐私政策")
                activity.startActivityWithBundle(WebActivity::class.java, bundle)
            }
            else -> {
                val bundle = Bundle()
                bundle.putString("tuwa.web.url", "http://app.example/web/protocol.html")
                bundle.putString("tuwa.web.title", "用户协议")
                activity.startActivityWithBundle(WebActivity::class.java, bundle)
            }
        }
    }
}
