/*
 * Opens the system image picker once the permission request succeeds, always from the main thread,
 * through mediaPhoto.f.
 */
package com.dordeza.tuwa.ui.feedback.activity

import android.content.Intent
import android.os.Looper
import android.provider.MediaStore

class GalleryPermissionCallback(private val activity: STAfterSaleAct) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        // A denied request returns without launching anything or telling the user.
        if(!result) return
        val mediaPhoto = activity.mediaPhotoFile
        mediaPhoto.b = false
        val intent = Intent("android.intent.action.PICK", null)
        // Limits the picker to images in shared external media.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        // 相册需在主线程打开
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mediaPhoto.f(activity, intent)
        } else {
            mediaPhoto.e.post { mediaPhoto.f(activity, intent) }
        }
    }
}
