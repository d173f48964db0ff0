/*
 * On a true result, prepares a capture file and shows a sheet offering album or camera, each
 * behind its own permission request. On false, it only refreshes the image count label.
 */
package com.dordeza.tuwa.ui.feedback.activity

import com.dordeza.tuwa.R
import com.dordeza.tuwa.basic.utils.STUtil
import com.dordeza.tuwa.basic.utils.TimeUtil
import com.dordeza.tuwa.basic.utils.dialog.NormalSheetDialog
import com.dordeza.tuwa.ui.feedback.viewmodel.FeedbackViewModel
import java.io.File

class ImageSourceSelectCallback(private val activity: STAfterSaleAct) : Function2<Int, Boolean, Unit> {
    override fun invoke(index: Int, result: Boolean) {
        if (result) {
            // Seconds truncated to Int give names such as "1000_afterSale.jpg" under
            // STUtil.getBasePath().
            val timeStamp = TimeUtil.getCurrentTimeSecond().toInt().toString()
            val photoPath = "${STUtil.getBasePath()}/${timeStamp}_afterSale.jpg"
            val mediaPhoto = activity.mediaPhotoFile
            // 设置拍照保存路径，并确保父目录存在
            if (photoPath.isNotEmpty()) {
                val file = File(photoPath)
                // Stored before the sheet opens so CameraPermissionCallback can use it as the
                // capture target; the parent directory is created so the camera app can write
                // there.
                mediaPhoto.d = file
                file.parentFile?.mkdirs()
            } else {
                mediaPhoto.d = null
            }
            val sheetDialog = NormalSheetDialog()
            // Album leads to GalleryPermissionRequest and take-photo to CameraPermissionRequest;
            // the permission request starts only when its item is chosen.
            sheetDialog.addItem(activity.getString(com.dordeza.tuwa.R.string.album), clickListener = GalleryPermissionRequest(activity))
                .addItem(activity.getString(com.dordeza.tuwa.R.string.after_sale_take_photo), clickListener = CameraPermissionRequest(activity))
                .setCancel(activity.getString(com.dordeza.tuwa.R.string.cancel))
                .setTitle(activity.getString(com.dordeza.tuwa.R.string.after_sale_update_img_notice))
                .show(activity)
        } else {
            // The label shows the list size minus one: a list of 3 shows 2, and a missing adapter
            // or list shows 0.
            val imageCount = ((activity.viewModel as FeedbackViewModel).adapter?.imageList?.size?.minus(1)) ?: 0
            activity.binding.questionImgSize.text =
                String.format(activity.getString(com.dordeza.tuwa.R.string.after_sale_snip_size), imageCount)
        }
    }
}
