/*
 * Compresses a captured or chosen photo in place and uploads it to S3 under a per-user key. A
 * loading HUD is shown first. On the failure path null is posted to the view model's uploadStatus.
 * On success the outcome is left to TransferCallback, which gets the view model, the local path
 * and the file name.
 */
package com.dordeza.tuwa.ui.feedback.activity

import android.graphics.BitmapFactory
import com.dordeza.tuwa.basic.utils.ImageUtil
import com.dordeza.tuwa.basic.utils.STUserUtil
import com.dordeza.tuwa.basic.utils.STUtil
import com.dordeza.tuwa.basic.utils.TimeUtil
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.basic.utils.log.LogUtil
import com.dordeza.tuwa.basic.utils.storage.STAWSS3Util
import com.dordeza.tuwa.ui.aicard.activity.TransferCallback
import com.dordeza.tuwa.ui.feedback.viewmodel.FeedbackViewModel
import strings.StringFormatter
import text.LogMessageUtil
import java.io.File

class ImageFileCallback(private val activity: STAfterSaleAct) : Function1<File, Unit> {
    override fun invoke(imageFile: File) {
        STHUD.showLoading()
        LogUtil.i("得到的文件名为：${imageFile.absolutePath}")
        val imagePath = imageFile.absolutePath!!
        val vm = activity.viewModel as FeedbackViewModel

        // 压缩图片后覆盖原文件
        val photoBitmap = BitmapFactory.decodeFile(imagePath)
        // Decoding yields null for an unreadable or non-image file; that or a failed save at
        // quality 30 posts null to uploadStatus and skips the upload entirely.
        if (photoBitmap == null || !ImageUtil.saveBitmapToFile(imagePath, photoBitmap, 30)) {
            LogUtil.i("压缩图片失败，请重试")
            vm.uploadStatus.k(null)
            return
        }
        val keyPrefix = StringBuilder().append(STUserUtil.getUserId()).append('/')
        // The seconds count is truncated to Int; for user 42 at second 1000 the name is
        // "42/1000_android.jpeg" and the key becomes "images/after_sale/42/1000_android.jpeg".
        val fileName = StringFormatter.appendIntWithSuffix(
            keyPrefix,
            TimeUtil.getCurrentTimeSecond().toInt(),
            "_android.jpeg"
        )

        // 上传到 S3
        val key = LogMessageUtil.concat("images/after_sale/", fileName)

        // Uploads the file at the path just overwritten, so the compressed bytes are sent rather
        // than the original.
        STAWSS3Util.getInstances(STUtil.getAppContext()).uploadEntity(
            "p.s3.public.app.example",
            key,
            File(imagePath),
            TransferCallback(vm, imagePath, fileName, 2)
        )
    }
}
