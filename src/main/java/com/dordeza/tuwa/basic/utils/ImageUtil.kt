/*
 * Writes bitmaps to file paths. saveBitmapToFile deletes any existing file, writes a JPEG at the
 * given quality and returns whether encoding succeeded. savePicToSdcard writes a PNG only when a
 * bitmap is given and reports nothing to the caller. Both rely on Bitmap.compress for encoding.
 */
package com.dordeza.tuwa.basic.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import logging.AppLogger

object ImageUtil {
    fun saveBitmapToFile(imagePath: String?, bmp: Bitmap, quality: Int): Boolean {
        val file = File(imagePath)
        if (file.exists()) {
            file.delete()
        }
        var out: FileOutputStream? = null
        try {
            out = FileOutputStream(file)
            // Bitmap.compress takes quality in the range 0 to 100, and its result becomes the
            // method's return value.
            return bmp.compress(Bitmap.CompressFormat.JPEG, quality, out)
        } catch (e: Exception) {
            AppLogger.error(e)
        } finally {
            try {
                // Closing in finally runs on both success and failure, and close errors are
                // swallowed so they cannot change the result.
                out?.close()
            } catch (ie: IOException) {
            }
        }
        // Reached only when opening the stream or compressing threw.
        return false
    }

    fun savePicToSdcard(path: String?, bitmap: Bitmap?) {
        val options = BitmapFactory.Options()
        options.inSampleSize = 2

        BitmapFactory.decodeFile(path, options)
        if (bitmap != null) {
            try {
                val fos = FileOutputStream(path)
                // PNG is lossless, so Bitmap.compress ignores the quality value of 10 here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 10, fos)
                fos.flush()
                fos.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
