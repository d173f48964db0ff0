/*
 * Turns an Android Uri into a path on the local file system, either by reading a stored path from
 * a content provider or by copying the content into externalCacheDir. Three public entry points
 * use different strategies. getFilePathFromURI1 always copies, naming the copy after the last path
 * segment. getFilePathFromURI2 branches on SDK level: below Q it works out paths from document ids
 * or the DATA column, and from Q on it copies the content under its DISPLAY_NAME.
 * getFilePathFromURI3 reads DATA first and copies only when that column is absent. Every copy
 * first passes its name through fileInDir and deletes any existing file of that name before
 * writing.
 */
package com.dordeza.tuwa.basic.utils

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import com.dordeza.tuwa.basic.utils.log.LogUtil
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object UriUtil {
    /**
     * * 获取路径
     *  uri格式 content://com.android.providers.downloads.documents/document/raw%3A%2Fstorage%2Femulated%2F0%2FDownload%2Ftest.pdf
     */
    private fun getDataColumn(
        context: Context,
        uri: Uri?,
        selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        // Queries only the DATA column and returns the first row's value. It returns null when
        // there is no cursor, no row, or any exception; exceptions are logged, not thrown.
        var cursor: Cursor? = null
        var result: String? = null
        val projection = arrayOf(MediaStore.MediaColumns.DATA)
        try {
            cursor = context.contentResolver.query(
                uri!!, projection, selection, selectionArgs,
                null
            )
            // The finally block still closes the cursor on this early return.
            if (cursor == null || !cursor.moveToFirst()) return result
            val column_index = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
            LogUtil.d("=========> 6. column index = $column_index")
            result = cursor.getString(column_index)
            LogUtil.d("=========> 7. path = $result")
            cursor.close()
        } catch (e: Exception) {
            LogUtil.e("❌❌")
            LogUtil.e(e.toString())
        } finally {
            cursor?.close()
        }
        return result
    }

    /**
     * Resolves name against dir and returns the file only if its canonical path stays inside dir.
     * For example, dir /cache with name "../x" canonicalizes to /x and gives null. An IOException
     * also gives null.
     */
    private fun fileInDir(dir: File?, name: String): File? {
        val file = File(dir, name)
        return try {
            // The separator is appended so that a sibling such as /cache2/x does not pass the
            // prefix test for /cache. A null dir falls back to the canonical path of File("").
            val base = (dir ?: File("")).canonicalPath + File.separator
            if (file.canonicalPath.startsWith(base)) file else null
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Returns the text after the last '/' of the decoded path, so
     * ".../raw%3A%2Fstorage%2F...%2Ftest.pdf" yields "test.pdf". It returns null when the path has
     * no '/', and throws when the Uri has no path.
     */
    private fun getFileName(uri: Uri?): String? {
        if (uri == null) {
            return null
        }
        var fileName: String? = null
        val path = uri.path
        val cut = path!!.lastIndexOf('/')
        if (cut != -1) {
            fileName = path.substring(cut + 1)
        }
        return fileName
    }

    /**
     * 将Uri的inputStream写入临时文件并返回其路径
     */
    private fun getPathFromInputStreamUri(
        context: Context,
        uri: Uri,
        filename: String
    ): String? {
        // Only URIs with an authority are copied. Any failure, including a null stream that makes
        // createTemporalFileFrom return null and trip the !!, leaves the result null.
        var inputStream: InputStream? = null
        var filePath: String? = null
        if (uri.authority != null) {
            try {
                inputStream = context.contentResolver.openInputStream(uri)
                val file: File = createTemporalFileFrom(context, inputStream, filename)!!
                filePath = file.path
            } catch (ignored: Exception) {
            } finally {
                try {
                    inputStream?.close()
                } catch (ex: Exception) {
                }
            }
        }
        return filePath
    }

    private fun copyFile(context: Context, srcUri: Uri, dstFile: File?): String? {
        return try {
            // Any existing destination is removed, so the copy replaces it rather than being
            // appended to it.
            if (dstFile != null && dstFile.exists()) {
                dstFile.delete()
            }
            val inputStream: InputStream = context.contentResolver.openInputStream(srcUri) ?: return null
            val outputStream: OutputStream = FileOutputStream(dstFile)
            // copyStream closes both streams in its finally block before returning.
            copyStream(inputStream, outputStream)
            inputStream.close()
            outputStream.close()
            dstFile?.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    /**
     * Copies in 2048-byte chunks and returns the total number of bytes copied. Closing the
     * buffered wrappers also closes the caller's streams, and close errors are swallowed.
     */
    private fun copyStream(input: InputStream, output: OutputStream): Int {
        val buffer = ByteArray(2048)
        var bufferedInput: BufferedInputStream? = null
        var bufferedOutput: BufferedOutputStream? = null
        var count = 0
        var n = 0
        try {
            bufferedInput = BufferedInputStream(input, 2048)
            bufferedOutput = BufferedOutputStream(output, 2048)
            // read returns the chunk size, or -1 at end of stream; n keeps that size so only the
            // bytes actually read are written.
            while (-1 != bufferedInput.read(buffer, 0, 2048)
                    .also { n = it }
            ) {
                bufferedOutput.write(buffer, 0, n)
                count += n
            }
            bufferedOutput.flush()
        } finally {
            try {
                bufferedOutput?.close()
            } catch (e: IOException) {
            }
            try {
                bufferedInput?.close()
            } catch (e: IOException) {
            }
        }
        return count
    }

    /**
     * 创建临时文件
     */
    private fun createTemporalFileFrom(
        context: Context,
        `is`: InputStream?,
        fileName: String
    ): File? {
        // Returns null for a null stream or a name that fileInDir rejects. Read or write
        // IOExceptions propagate to the caller.
        var targetFile: File? = null
        if (`is` != null) {
            var read: Int
            val buffer = ByteArray(8 * 1024)
            targetFile = fileInDir(context.externalCacheDir, fileName) ?: return null
            if (targetFile.exists()) {
                targetFile.delete()
            }
            val outStream = FileOutputStream(targetFile)
            while (`is`.read(buffer).also { read = it } != -1) {
                outStream.write(buffer, 0, read)
            }
            outStream.flush()
            try {
                outStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return targetFile
    }

    /**
     * 将Uri内容复制到缓存目录并返回文件路径
     */
    fun getFilePathFromURI1(context: Context, contentUri: Uri?): String? {
        // Copies the content into externalCacheDir under getFileName's result and returns the
        // copy's absolute path. It returns null when the Uri or name is missing, the name is
        // rejected, or the copy fails.
        if (contentUri == null) {
            return null
        }
        LogUtil.d("=========> 0. uri= " + contentUri + ",  uri.authority = " + contentUri.authority)
        val fileName = getFileName(contentUri)
        LogUtil.d("=========> 1. fileName = $fileName")
        // isEmpty treats both null and "" as empty, so the !! below cannot fail.
        if (!TextUtils.isEmpty(fileName)) {
            val  extDir = context.externalCacheDir
            val copyFile = fileInDir(extDir, fileName!!) ?: return null
            LogUtil.d("=========> 2. copyFile = $copyFile")
            val copyPath = copyFile(context, contentUri, copyFile)
            LogUtil.d("=========> 3. copyPath = $copyPath")
            return copyPath
        }
        return null
    }


    /**
     * The Range suppression covers getColumnIndex at the DISPLAY_NAME lookup, whose result is
     * passed straight to getString.
     */
    @SuppressLint("Range")
    fun getFilePathFromURI2(context: Context?, uri: Uri?): String? {
        if (context == null || uri == null) {
            return null
        }
        LogUtil.d("=========> 0. uri= " + uri + ",  uri.authority = " + uri.authority)

        // DocumentProvider
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && DocumentsContract.isDocumentUri(context, uri)) {
            // This branch runs only below Q for document URIs. Branches that do not return fall
            // through to the generic scheme handling below.
            LogUtil.d("=========> 1. Android10以下 且 Uri是document封装过的 uri.authority = " + uri.authority)
            // ExternalStorageProvider
            if ("com.android.externalstorage.documents" == uri.authority) {
                val docId = DocumentsContract.getDocumentId(uri)
                LogUtil.d("=========> 2. 外部儲存空間 docId = $docId")
                // A docId such as "primary:Download/a.pdf" splits into type "primary" and
                // "Download/a.pdf", which is appended to the external storage root. Non-primary
                // volumes fall through.
                val split = docId.split(":").toTypedArray()
                val type = split[0]
                if ("primary".equals(type, ignoreCase = true)) {
                    return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                }
            } else if ("com.android.providers.downloads.documents" == uri.authority) {
                val docId = DocumentsContract.getDocumentId(uri)
                LogUtil.d("=========> 2. 下載目錄 docId = $docId")
                // A "raw:" id carries an absolute path, so
                // "raw:/storage/emulated/0/Download/test.pdf" becomes
                // "/storage/emulated/0/Download/test.pdf". Any other id is parsed as a Long, and a
                // non-numeric id throws NumberFormatException out of this method.
                if (docId.startsWith("raw:")) {
                    return docId.substring(4)
                }
                val contentUri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"),
                    java.lang.Long.valueOf(docId)
                )
                return getDataColumn(context, contentUri, null, null)
            } else if ("com.android.providers.media.documents" == uri.authority) {
                val docId = DocumentsContract.getDocumentId(uri)
                LogUtil.d("=========> 2. 圖片、影音檔案 docId = $docId")
                // A docId such as "image:42" selects the Images table with _id=42. An unrecognized
                // type leaves contentUri null; the uri!! then throws inside getDataColumn's try,
                // so null is returned.
                val split = docId.split(":").toTypedArray()
                val type = split[0]
                var contentUri: Uri? = null
                if ("image" == type) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else if ("video" == type) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else if ("audio" == type) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
                val selection = "_id=?"
                val selectionArgs = arrayOf(split[1])
                return getDataColumn(context, contentUri, selection, selectionArgs)
            }
        }
        // From Q on, a file URI maps straight to its path, while a content URI is copied into the
        // cache under its DISPLAY_NAME. Any other scheme returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            LogUtil.d("=========> 3. Android10以上 uri.scheme = " + uri.scheme)
            var file: File? = null
            if ("file" == uri.scheme) {
               file = File(requireNotNull(uri.path))
            }else if ("content" == uri.scheme) {
                val contentResolver = context.contentResolver
                 // A null cursor returns an empty string here, whereas an empty cursor returns
                 // null.
                 val cursor = contentResolver.query(uri, null, null, null, null) ?:return ""
                cursor.use { cursor.apply {
                    if (!moveToFirst()) {
                        return null
                    }

                    try {
                        val displayName =
                            getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                        val inputStream = contentResolver.openInputStream(uri) ?: return ""
                        file = fileInDir(File(context.externalCacheDir!!.absolutePath), displayName) ?: return null
                        // An existing cache file with the same display name is replaced.
                        if (file!!.exists()) file!!.delete()

                        val outputStream = FileOutputStream(file)
                        inputStream.copyTo(outputStream)
                        outputStream.close()
                        inputStream.close()
                    } catch (e: IOException) {
                        // Only IOExceptions are caught; they clear file so the method returns
                        // null.
                        file = null
                        e.printStackTrace()
                    }
                } }
            }

            return file?.absolutePath
        } else {
            // MediaStore (and general)
            if ("content".equals(uri.scheme, ignoreCase = true)) {
                LogUtil.d("=========> 4. uri.scheme = " + uri.scheme)
                // For this authority the last path segment is returned instead of a local path.
                return if ("com.google.android.apps.photos.content" == uri.authority) {
                    // Return the remote address
                    uri.lastPathSegment
                } else getDataColumn(context, uri, null, null)
                // File
            } else if ("file".equals(uri.scheme, ignoreCase = true)) {
                LogUtil.d("=========> 5. uri.scheme = " + uri.scheme)
                return uri.path
            }
        }
        return null
    }

    /**
     * Prefers the DATA column. When the provider lacks it, the content is copied to the cache
     * under its DISPLAY_NAME. A null cursor or an empty first row leaves the result null.
     */
    fun getFilePathFromURI3(context: Context, uri: Uri?): String? {
        var filePath: String? = null
        if (uri == null) {
            return null
        }
        LogUtil.d("=========> 0. uri= " + uri + ",  uri.authority = " + uri.authority)
        val projection = arrayOf(MediaStore.MediaColumns.DATA, OpenableColumns.DISPLAY_NAME)
        val cursor = context.contentResolver.query(uri, projection, null, null, null)
        if (cursor != null) {
            LogUtil.d("=========> 1. null != cursor")
            if (cursor.moveToFirst()) {
                LogUtil.d("=========> 2. cursor.moveToFirst()")
                val column_index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                LogUtil.d("=========> 3. index = $column_index")
                //content://com.android.providers.downloads.documents/document/raw%3A%2Fstorage%2Femulated%2F0%2FDownload%2Ftest.pdf
                if (column_index > -1) {
                    filePath = cursor.getString(column_index)
                } else {
                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    LogUtil.d("=========> 4. nameIndex = $nameIndex")
                    //content://com.tencent.mobileqq.fileprovider/external_files/storage/emulated/0/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv/test.pdf
                    val fileName = cursor.getString(nameIndex)
                    LogUtil.d("=========> 5. fileName = $fileName")
                    //create a temp file and return actual file path
                    filePath = getPathFromInputStreamUri(context, uri, fileName!!)
                }
            }
            cursor.close()
        }
        LogUtil.d("=========> 6. data = $filePath")
        return filePath
    }
}
