/*
 * Shows the About screen: the app icon, a version line built from the build info, a back button,
 * and an agreement text whose two links open pages in WebActivity. A long press on the icon packs
 * the log directory under the app root into an AES-encrypted zip. zip4j writes that zip on its own
 * thread, while a Timer polls its ProgressMonitor and reports through LogZipCallback. The same
 * callback also receives the failures that happen before any zipping starts. The view binding is
 * created lazily, so its first use in onCreate, after super.onCreate, is what sets the content
 * view.
 */
package com.dordeza.tuwa.ui.about

import android.graphics.Color
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.BaseAct
import com.dordeza.tuwa.config.AppConfig
import com.dordeza.tuwa.databinding.ActivityAboutBinding
import com.dordeza.tuwa.ui.about.callback.LogZipCallback
import com.dordeza.tuwa.ui.web.WebActivity
import com.dordeza.tuwa.util.tool.SpanTextUtil
import com.zip.util.ZipProgressTask
import com.zip.util.ZipUtil
import f.w.s
import net.lingala.zip4j.core.ZipFile
import net.lingala.zip4j.model.ZipParameters
import java.io.File
import java.util.Timer

/** 关于我们页面，长按图标可将日志目录加密打包 */
class AboutActivity : BaseAct(R.layout.activity_about) {

    /**
     * Besides its name, DEFAULT_ID is compared against the span click index, where 0 selects the
     * privacy-policy link.
     */
    companion object {
        /** 默认id
         */
        private const val DEFAULT_ID = 0
    }

    // ****************************************************************************** //
    // *----------------------------------- Property -------------------------------* //
    // ****************************************************************************** //

    val binding by lazy {
        // The first read of binding inflates the layout and installs it as the content view, so
        // binding must only be touched once the activity has a window and inflater.
        ActivityAboutBinding.inflate(layoutInflater).apply {
            setContentView(root)
            val created: ViewBinding = this
            // Only data-binding layouts get a lifecycle owner, which lets LiveData expressions in
            // the layout refresh while the activity is active; plain view bindings skip this step.
            if (created is ViewDataBinding) {
                created.lifecycleOwner = this@AboutActivity
            }
        }
    }

    // ****************************************************************************** //
    // *----------------------------- BaseAct override ----------------------------* //
    // ****************************************************************************** //

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        s.P0(this, R.mipmap.app_ic_launcher_foreground, 14, binding.ivLogo)
        // The format string receives the version name first and the version code second, so the
        // resource placeholders must follow that order.
        binding.appVersion.text = String.format(
            getString(R.string.mine_app_version),
            AppConfig.getInstance().buildInfo.versionName,
            AppConfig.getInstance().buildInfo.versionCode
        )

        binding.ivBack.setOnClickListener { finish() }

        // 隐私和用户协议部分
        SpanTextUtil().apply {
            Builder(null).apply {
                append("《隐私政策》", Color.parseColor("#77BBFF"))
                append("与", Color.parseColor("#888888"))
                append("《用户协议》", Color.parseColor("#77BBFF"))
                into(binding.tvAgreement, object : SpanTextUtil.OnSpanClickListener {
                    override fun onClick(str: String, index: Int) {
                        // Index 0 opens the privacy policy and index 2 opens the user agreement,
                        // matching the first and third appended segments; any other index, such as
                        // the middle connector, does nothing.
                        if (DEFAULT_ID == index) {
                            Bundle().apply {
                                putString("url", "https://docs.example/app/prod/web/app_privacy.html")
                                putString("title", "隐私政策")
                                openActivityWithExtras(WebActivity::class.java, this)
                            }
                        } else if (index == 2) {
                            Bundle().apply {
                                putString("url", "https://docs.example/app/prod/web/app_protocol.html")
                                putString("title", "用户协议")
                                openActivityWithExtras(WebActivity::class.java, this)
                            }
                        }
                    }
                })
            }
        }

        // 长按图标：把日志目录加密压缩成 zip
        binding.ivLogo.setOnLongClickListener {
            // The loading indicator appears before any checks, and each failure branch below
            // reports through callback.onFinish(false).
            showLoading()
            val logPath = AppConfig.getInstance().rootDir.toString() + "/log"
            val logZipPath = AppConfig.getInstance().rootDir.toString() + "/log_zip"
            val logZipOutPath = "$logZipPath/log_android.zip"
            s.z(File(logZipPath))
            // mkdir returns false rather than throwing if the folder is still there, so the code
            // continues either way.
            File(logZipPath).mkdir()
            val callback = LogZipCallback(this@AboutActivity, logZipOutPath)
            // If either the log path or the target zip path fails the s.F0 check, failure is
            // reported at once and no zip work starts.
            if (!s.F0(logPath) || !s.F0(logZipOutPath)) {
                callback.onFinish(false)
                return@setOnLongClickListener false
            }
            try {
                // 8：DEFLATE，5：普通压缩级别，99：AES 加密，3：256 位密钥
                val zipParam = ZipParameters().apply {
                    compressionMethod = 8
                    compressionLevel = 5
                    isEncryptFiles = true
                    encryptionMethod = 99
                    aesKeyStrength = 3
                    setPassword("<ZIP_PASSWORD>".toCharArray())
                }
                ZipFile(logZipOutPath).apply {
                    // With isRunInThread, addFolder and addFile return right away while zip4j
                    // writes in a background thread, so completion is known only through the
                    // ProgressMonitor.
                    isRunInThread = true
                    val fileToZip = File(logPath)
                    if (fileToZip.isDirectory) {
                        addFolder(fileToZip, zipParam)
                    } else {
                        addFile(fileToZip, zipParam)
                    }
                    // Message code 100 carries the callback to ZipUtil.handler before progress
                    // polling begins.
                    ZipUtil.handler.obtainMessage(100, callback)
                        .sendToTarget()
                    val progressMoniter = progressMonitor
                    // The first poll happens immediately and then every 300 ms; the task receives
                    // the Timer itself along with the monitor and callback.
                    Timer().apply { schedule(ZipProgressTask(progressMoniter, callback, this), 0, 300) }
                }
            } catch (e: Exception) {
                // Exceptions raised while setting up the zip here are reported as a failed finish.
                callback.onFinish(false)
                e.message
            }
            // Returning false leaves the long press unconsumed on the started path as well as on
            // the failure path.
            return@setOnLongClickListener false
        }
    }
}
