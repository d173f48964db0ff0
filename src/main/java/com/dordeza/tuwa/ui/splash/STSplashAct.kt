/*
 * Shows a privacy consent dialog at launch when needed, then starts the analytics, crash,
 * Bluetooth and push SDKs and moves on to login or the main screen. The consent flag stored under
 * privacyAlertKey gates all SDK setup. initSdksAndNavigate runs right away on a later launch, or
 * from the dialog's agree callback after the flag is saved. Refusing finishes the activity without
 * initializing anything. A stored token decides the destination, and initSdksAndNavigate finishes
 * the splash in each branch after starting the next screen.
 */
package com.dordeza.tuwa.ui.splash

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.viewbinding.ViewBinding
import webview.bridge.WebBridge
import com.mob.MobSDK
import com.mob.pushsdk.MobPush
import com.dordeza.tuwa.R
import com.dordeza.tuwa.TuwaApplication
import com.dordeza.tuwa.basic.base.activity.BaseActivity
import com.dordeza.tuwa.basic.starotble.BleConfigBase
import com.dordeza.tuwa.basic.starotble.BleConnectionManager
import com.dordeza.tuwa.basic.utils.STUserUtil
import com.dordeza.tuwa.basic.utils.SpUtil
import com.dordeza.tuwa.basic.utils.TextAppendUtil
import com.dordeza.tuwa.basic.utils.dialog.DialogUtil
import com.dordeza.tuwa.basic.utils.log.LogUtil
import com.dordeza.tuwa.ui.login.activity.STLoginAct
import com.dordeza.tuwa.ui.main.activity.ProductCallbackDispatcher
import com.dordeza.tuwa.ui.main.activity.STTuwaMainAct
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import app.binding.SplashBinding
import app.messaging.a0_2
import com.dordeza.tuwa.basic.base.viewmodel.refreshToken
import push.AppPushReceiver
import push.RegistrationIdCallback

class STSplashAct : BaseActivity<SplashBinding>() {

    /**
     * Preference key whose true value records accepted consent; it is read with a false default,
     * so a fresh install shows the dialog.
     */
    private val privacyAlertKey = "isShowPrivacyAlert"

    override fun inflateBinding(): ViewBinding {
        return SplashBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 不是任务栈的根且由桌面图标启动时，直接关闭
        if (!isTaskRoot) {
            val intent = intent
            if (intent != null) {
                val action = intent.action
                // Only a launcher MAIN intent reaching a non-root instance is dropped here; any
                // other intent goes on through the normal flow below.
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                    finish()
                    return
                }
            }
        }

        LogUtil.i("=================================================")
        LogUtil.i(" 手机品牌：" + Build.BRAND + "，型号：" + Build.MODEL)
        LogUtil.i(" android version：" + Build.VERSION.RELEASE)
        LogUtil.i(" android sdk version：" + Build.VERSION.SDK_INT)
        LogUtil.i("=================================================")

        // When consent was stored earlier, setup starts at once and navigation is posted 500 ms
        // later; on first launch the same work waits for the agree button.
        if (SpUtil.getBoolean(privacyAlertKey, false)) {
            initSdksAndNavigate(true)
        } else {
            val dialog = DialogUtil.showNormalAlertDialog(
                getString(R.string.setting_privacy_policy_title),
                "count",
                "",
                getString(R.string.refuse),
                { finish() },
                getString(R.string.agree),
                { dialog ->
                    dialog.dismissDialog()
                    // Saving the flag before setup is what sends the next launch down the direct
                    // branch above.
                    SpUtil.setBoolean(privacyAlertKey, true)
                    // Passing false starts the next screen immediately instead of posting it 500
                    // ms later.
                    initSdksAndNavigate(false)
                })
            // The body is built in sections, with the two bracketed titles coloured #0088FF, and
            // applied to the dialog's content view together with a ProductCallbackDispatcher; if
            // the dialog is null, a null view is passed.
            TextAppendUtil().create()
                .addSection("欢迎使用“途蛙”！我们非常重视您的个人信息和隐私保护。在您使用“途蛙”服务之前，请仔细阅读")
                .addSection("《隐私政策》", Color.parseColor("#0088FF"))
                .addSection("与")
                .addSection("《用户协议》", Color.parseColor("#0088FF"))
                .addSection("，我们将严格按照经您同意的各项条款使用您的个人信息，以便为您提供更好的服务")
                .init(dialog?.tvContent, ProductCallbackDispatcher(11, this))
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    /**
     * isFromShowed is true only when consent came from an earlier launch, and it affects nothing
     * but the delay before the main screen.
     */
    private fun initSdksAndNavigate(isFromShowed: Boolean) {
        val app = TuwaApplication.instance
        LogUtil.d("初始化所有sdk")
        UMConfigure.setLogEnabled(false)
        // 初始化统计sdk
        UMConfigure.init(
            app.applicationContext, "YOUR_UMENG_APP_KEY", "android",
            UMConfigure.DEVICE_TYPE_PHONE, null
        )
        //使用自动页面采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        // 初始化bugly
        CrashReport.initCrashReport(app.applicationContext, "YOUR_BUGLY_APP_ID", false)
        val bleOptions = BleConfigBase.defaultOptions
        bleOptions.a = app
        //设置sdk蓝牙客户端
        bleOptions.b = BleConnectionManager(app)
        bleOptions.e = a0_2()
        // 注册蓝牙状态及连接状态的广播接收器
        val intentFilter = IntentFilter().apply {
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
            addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        }
        // Registering on the application context keeps the receiver tied to the app rather than to
        // this activity, which finishes right after setup.
        app.registerReceiver(bleOptions.j as BroadcastReceiver, intentFilter)

        WebBridge.logEnabled = true
        // 隐私协议使用授权
        MobSDK.submitPolicyGrantResult(true)
        // Policy consent is submitted before MobSDK.init, and the push receiver, registration id
        // request, alias and badge setting all follow init.
        MobSDK.init(app)
        //开启接收推送回调
        MobPush.addPushReceiver(AppPushReceiver())
        //获取注册id
        MobPush.getRegistrationId(RegistrationIdCallback())
        // The alias is the stored username and is set only when one exists.
        if (STUserUtil.getUsername().isNotEmpty()) {
            MobPush.setAlias(STUserUtil.getUsername())
        }
        //设置是否显示角标
        MobPush.setShowBadge(true)

        if (STUserUtil.getToken().isEmpty()) {//token为空说明没有登录
            startActivity(STLoginAct::class.java)
            finish()
        } else {
            // With a token present, a refresh is launched on the app view model with an empty
            // second callback, and the main screen is started without using the refresh result
            // here.
            val splashViewModel = appViewModel
            splashViewModel.launch({ splashViewModel.refreshToken() }, {})
            if (isFromShowed) {
                // finish() runs inside the same posted block, so the splash stays on screen until
                // the 500 ms delay ends.
                Handler(Looper.getMainLooper()).postDelayed({
                    startActivity(STTuwaMainAct::class.java)
                    finish()
                }, 500)
            } else {
                startActivity(STTuwaMainAct::class.java)
                finish()
            }
        }
    }
}
