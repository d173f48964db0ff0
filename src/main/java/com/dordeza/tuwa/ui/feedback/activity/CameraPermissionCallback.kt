/*
 * Launches the system camera after the permission request succeeds, so the photo is written to a
 * file the app owns. It picks the target file, wraps it in a Uri the camera app may write to, and
 * starts the capture through the fragment from ActivityResultHelper, with a d_2 built from the
 * same file attached beforehand.
 */
package com.dordeza.tuwa.ui.feedback.activity

import activityresult.ActivityResultHelper
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.obtenia.easyandroid.easy.d_2
import com.obtenia.easyandroid.easy.f_2
import java.io.File

class CameraPermissionCallback(private val activity: STAfterSaleAct) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        // A denied request ends here silently: nothing is launched and no message is shown.
        if(!result) return
        val mediaPhoto = activity.mediaPhotoFile
        mediaPhoto.b = false
        // The file that ImageSourceSelectCallback stored on mediaPhoto.d is used when present;
        // only when it is null is a path taken from f_2.c.
        val file = mediaPhoto.d ?: File(f_2.c(mediaPhoto, activity))
        // Android 7.0 起需通过 ContentResolver 获取输出 Uri
        val uri: Uri? = if (Build.VERSION.SDK_INT < 24) {
            Uri.fromFile(file)
        } else {
            val values = ContentValues(1)
            values.put("_data", file.absolutePath)
            // MediaStore refuses a _data path from apps targeting Android 11+: the file is shared
            // through the app's FileProvider instead.
            FileProvider.getUriForFile(activity, "${activity.packageName}.provider", file)
        }
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        // "output" is the value of MediaStore.EXTRA_OUTPUT, telling the camera app where to write
        // the full-size image.
        intent.putExtra("output", uri)
        // Off the main thread the identical steps are posted through mediaPhoto.e, so the activity
        // is always started from the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            val resultFragment = ActivityResultHelper.getResultFragment(activity)
            // The fragment's a is set before startActivityForResult, so it is in place when
            // request 10001 comes back.
            resultFragment.a = d_2(mediaPhoto, 0, activity, file)
            resultFragment.startActivityForResult(intent, 10001)
        } else {
            mediaPhoto.e.post {
                val resultFragment = ActivityResultHelper.getResultFragment(activity)
                resultFragment.a = d_2(mediaPhoto, 0, activity, file)
                resultFragment.startActivityForResult(intent, 10001)
            }
        }
    }
}
