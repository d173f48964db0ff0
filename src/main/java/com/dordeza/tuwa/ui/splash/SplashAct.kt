/*
 * Shows the splash screen, logs device details, and decides whether the user must accept the
 * privacy terms before moving on. On the first run the preference flag isShowPrivacyAlert is
 * absent or true, so a dialog is shown. Accepting clears the flag and schedules navigateNext after
 * one second, and refusing finishes the activity. Later runs skip the dialog and schedule
 * navigateNext after half a second. navigateNext picks the next screen by whether UserStore holds
 * base info, then finishes the splash.
 */
package com.dordeza.tuwa.ui.splash

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import app.shared.core.databinding.ActivitySplashBinding
import app.shared.core.feature.splash.PrivacyLinkClickListener
import app.shared.core.module.dialog.CommonDialog
import app.shared.core.module.user.UserStore
import logging.AppLogger
import app.shared.core.support.util.SharePreferenceUtil
import app.shared.core.support.util.SpanTextBuilder
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.BaseAct
import com.dordeza.tuwa.ui.babyinfo.act.BabySexAct
import com.dordeza.tuwa.ui.main.activity.MainActivity
import f.w.s

class SplashAct : BaseAct(R.layout.activity_splash) {
    // Inflates the binding on first use, sets it as content view and binds the lifecycle for data binding
    private val binding by lazy {
        val viewBinding: ViewBinding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        if (viewBinding is ViewDataBinding) {
            viewBinding.lifecycleOwner = this
        }
        viewBinding as ActivitySplashBinding
    }
    /**
     * Handler on the main looper, so both delayed navigateNext callbacks run on the UI thread.
     */
    private var handler = Handler(Looper.getMainLooper())
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.i("=============================================================")
        AppLogger.i(" 手机品牌 %s", Build.BRAND)
        AppLogger.i(" 手机型号 %s", Build.MODEL)
        AppLogger.i(" android version %s", Build.VERSION.RELEASE)
        AppLogger.i(" android sdk version %s", Build.VERSION.SDK_INT)
        AppLogger.i("=============================================================")
        s.P0(this, 2131165333, 7, binding.splashView)
        //  是否需要显示隐私条例
        if (SharePreferenceUtil.getInstance(this).preferences.getBoolean("isShowPrivacyAlert", true)) {
            val dialog = CommonDialog(this)
            dialog.builder()
            dialog.initLayout()
            dialog.show()
            dialog.titleText.text = getString(R.string.app_name)
            dialog.setPositiveButton(getString(R.string.we_know_it)) {
                // Writing false before scheduling navigation keeps later launches from showing the
                // dialog again; apply() stores it asynchronously.
                SharePreferenceUtil.getInstance(this).preferences.edit()
                    .putBoolean("isShowPrivacyAlert", false)
                    .apply()
                handler.postDelayed({ navigateNext(this) }, 1000L)
            }
            // Refusing only closes the splash, so the flag stays true and the dialog returns on
            // the next launch.
            dialog.setNegativeButton(getString(R.string.not_agree)) {
                finish()
            }
            // Builds the dialog body from plain text and the two bracketed document titles
            // coloured #0088FF, then hands it to the dialog body view together with a
            // PrivacyLinkClickListener for this activity.
            val enquiryMsg = SpanTextBuilder().Builder()
            enquiryMsg.append("欢迎使用“途蛙”！我们非常重视您的个人信息和隐私保护。在您使用“途蛙”服务之前，请仔细阅读")
            enquiryMsg.appendColored("《隐私政策》", Color.parseColor("#0088FF"))
            enquiryMsg.append("与")
            enquiryMsg.appendColored("《用户协议》", Color.parseColor("#0088FF"))
            enquiryMsg.append("，我们将严格按照经您同意的各项条款使用您的个人信息，以便为您提供更好的服务")
            enquiryMsg.into(dialog.bodyText, PrivacyLinkClickListener(this))
        } else {
            handler.postDelayed({ navigateNext(this) }, 500L)
        }
    }

    companion object {
        @JvmStatic
        fun navigateNext(act: SplashAct) {
            // A null base info sends the user to BabySexAct; any stored base info goes straight to
            // MainActivity.
            if (UserStore.getBaseInfo() == null)
                act.openActivity(BabySexAct::class.java)
            else
                act.openActivity(MainActivity::class.java)
            // Finishing after the start call removes the splash, so back from the next screen does
            // not return here.
            act.finish()
        }
    }
}
