/*
 * Shows the about screen: a back button, a title, a version line and a styled privacy-policy and
 * user-agreement line. A long press on the logo zips the log folder under STUtil.basePath and then
 * opens a system share sheet for the archive. Along that path the loading HUD is shown first, the
 * output folder is cleared and recreated, and ZipManager reports progress through IZipCallback.
 * onFinish hides the HUD and builds the share intent only when the zip succeeded.
 */
package com.dordeza.tuwa.ui.setting

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.viewbinding.ViewBinding
import app.binding.AboutBinding
import com.leo618.zip.IZipCallback
import com.leo618.zip.ZipManager
import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.base.activity.BaseActivity
import com.dordeza.tuwa.basic.utils.FileUtil
import com.dordeza.tuwa.basic.utils.STUtil
import com.dordeza.tuwa.basic.utils.TextAppendUtil
import com.dordeza.tuwa.basic.utils.extSetOnClickNoRepeat
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.basic.utils.log.LogUtil
import com.dordeza.tuwa.ui.main.activity.ProductCallbackDispatcher
import java.io.File

class STAboutAct : BaseActivity<AboutBinding>() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun inflateBinding(): ViewBinding {
        return AboutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.nav.imgBack.extSetOnClickNoRepeat {
            finish()
        }
        binding.nav.tvTitle.text = getString(R.string.setting_version_title)
        // The format string receives two arguments in this order: the version name first, then the
        // git hash.
        binding.appVersion.text = String.format(
            getString(R.string.setting_app_version),
            STUtil.getVersionName(),
            STUtil.getGitHash()
        )
        // The three sections are appended in the order listed, so the text reads as the policy
        // title, the joiner and then the agreement title. Taps on the text are handled by
        // ProductCallbackDispatcher, which is given this activity.
        TextAppendUtil()
            .create()
            .addSection("《隐私政策》", Color.parseColor("#1C2952"))
            .addSection("与", Color.parseColor("#1C2952"))
            .addSection("《用户协议》", Color.parseColor("#1C2952"))
            .init(
                binding.userAgreement,
                ProductCallbackDispatcher(10, this)
            )
        binding.logo.setOnLongClickListener {
            // 导出 log
            STHUD.showLoading()
            // 1、准备 文件夹 参数
            val path: String = STUtil.basePath + "/log"
            // 2、准备 最终要获取的 压缩文件的路径
            val folder: String = STUtil.basePath + "/log_zip"
            val zipPath = "$folder/log_android.zip"
            // Deleting the zip folder first means every export starts empty. Recreating it before
            // zipping gives ZipManager an existing folder to write log_android.zip into.
            FileUtil.deleteDirectory(File(folder))
            //需要先创建文件夹
            FileUtil.createFolder(folder)

            // 3、执行 压缩命令
            ZipManager.debug(false)
            ZipManager.zip(path, zipPath, object : IZipCallback {
                override fun onStart() {
                    LogUtil.i("压缩log 日志 加密开始 ")
                }

                override fun onProgress(percentDone: Int) {
                    LogUtil.i("压缩log 日志 加密进度 $percentDone")
                }

                override fun onFinish(isSuccess: Boolean) {
                    LogUtil.i("压缩log 日志 加密结果: $isSuccess, path: $zipPath")
                    // The HUD is hidden on both success and failure, which balances the
                    // showLoading call made at the start of the long press.
                    STHUD.hideLoading()
                    //执行 系统分享 跳转
                    if (isSuccess) {
                        val intent = Intent()
                        val file = File(zipPath)
                        val imageUri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            FileProvider.getUriForFile(this@STAboutAct, "$packageName.provider", file)
                        } else {
                            Uri.fromFile(file)
                        }
                        intent.action = Intent.ACTION_SEND
                        intent.putExtra(Intent.EXTRA_STREAM, imageUri)
                        intent.type = "application/zip"
                        val chooserIntent = Intent.createChooser(intent, "分享日志")
                        startActivity(chooserIntent)
                    }
                }
            })
            // Returning false reports the long press as not consumed, so the logo's ordinary click
            // handling can still run after it.
            return@setOnLongClickListener false
        }
    }

}
