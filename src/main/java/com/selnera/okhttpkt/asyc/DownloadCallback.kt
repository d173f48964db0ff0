/*
 * Receives download broadcasts and reads the download id from the extra_download_id extra, using
 * -1 when the intent is null. A known id asks the system DownloadManager for the finished file's
 * uri; otherwise the id is passed to DownloadManager.remove.
 */
package com.selnera.okhttpkt.asyc

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.selnera.okhttpkt.utils.DownloadHelper

/***
 * 下载请求的回调
 */
class DownloadCallback : BroadcastReceiver() {

    private var downloadId: Long = 0

    override fun onReceive(context: Context?, intent: Intent?) {
        // A present intent without the extra yields 0, not -1, so only a null intent reaches the
        // else branch.
        downloadId = intent?.getLongExtra("extra_download_id", 0)?:-1

        if (downloadId != -1L){
            val manager = context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            manager.getUriForDownloadedFile(downloadId)
            // this path always ends in a NullPointerException
            throw NullPointerException()
        } else {
            //删除取消下载列表
            DownloadHelper.getInstance()

            val manager = context!!.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            try {
                manager.remove(downloadId)
            } catch (e: Exception) {
            }
        }
    }

    companion object{
        private val filter by lazy { IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE) }
    }
}
