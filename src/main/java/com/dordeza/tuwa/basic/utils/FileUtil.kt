/*
 * File helpers that return false or a fallback value for a missing or failing file instead of
 * throwing. getCharset is the exception: it reads the whole file and lets read errors through.
 */
package com.dordeza.tuwa.basic.utils

import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.charset.CharacterCodingException
import java.nio.charset.CodingErrorAction
import java.util.Locale

/**
 * File and folder helpers for the app's storage under STUtil.getBasePath().
 */
object FileUtil {

    /** Creates the folder and its missing parents. */
    fun createFolder(path: String): Boolean {
        val folder = File(path)
        // mkdirs returns false for a folder that already exists, so the isDirectory check comes
        // first. A path held by a plain file gives false.
        return folder.isDirectory || folder.mkdirs()
    }

    /** Deletes the folder with everything in it; a missing folder counts as deleted. */
    fun deleteDirectory(folder: File): Boolean {
        // deleteRecursively also deletes a plain file at that path, and it returns false when any
        // entry could not be deleted.
        return !folder.exists() || folder.deleteRecursively()
    }

    /** Deletes fileName inside folder. */
    fun deleteFile(folder: String, fileName: String): Boolean {
        val file = File(folder, fileName)
        return !file.exists() || file.delete()
    }

    fun isFileExist(path: String): Boolean = File(path).exists()

    /** Size in bytes, 0 for a missing file. */
    fun getFileSize(path: String): Long {
        val file = File(path)
        // A folder also reports 0, because only plain files are measured.
        return if (file.isFile) file.length() else 0L
    }

    /** Bytes as B, KB or M with two decimals: 1536 gives "1.50KB". */
    fun formatSize(size: Long): String {
        // For example, 1023 gives "1023B" and 1048576 gives "1.00M". Locale.US keeps the decimal
        // point a dot whatever the device language.
        return when {
            size < 1024 -> "${size}B"
            size < 1024 * 1024 -> String.format(Locale.US, "%.2fKB", size / 1024.0)
            else -> String.format(Locale.US, "%.2fM", size / (1024.0 * 1024.0))
        }
    }

    /** The file name a content or file uri stands for, or null when none is known. */
    fun getFileName(uri: Uri): String? {
        if (uri.scheme == "content") {
            STUtil.getAppContext().contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                // The display name comes from the provider. A missing column, an empty cursor or a
                // null cursor falls through to the path.
                if (index >= 0 && cursor.moveToFirst()) {
                    return cursor.getString(index)
                }
            }
        }
        // A decoded last segment can still hold a slash, for example one from an encoded %2F, so
        // only the part after the last slash is kept.
        return uri.lastPathSegment?.substringAfterLast('/')
    }

    /**
     * The text file's charset: "UTF-8" when a byte-order mark says so or its bytes decode as UTF-8,
     * "UTF-16LE"/"UTF-16BE" by their marks, else "GBK".
     */
    fun getCharset(file: File): String {
        val bytes = FileInputStream(file).use { it.readBytes() }
        if (bytes.size >= 3 && bytes[0] == 0xEF.toByte() && bytes[1] == 0xBB.toByte() && bytes[2] == 0xBF.toByte()) {
            return "UTF-8"
        }
        if (bytes.size >= 2 && bytes[0] == 0xFF.toByte() && bytes[1] == 0xFE.toByte()) {
            return "UTF-16LE"
        }
        if (bytes.size >= 2 && bytes[0] == 0xFE.toByte() && bytes[1] == 0xFF.toByte()) {
            return "UTF-16BE"
        }
        // REPORT makes any invalid sequence throw instead of being replaced, so a single bad byte
        // sends the file to GBK. Plain ASCII and an empty file decode without error and give
        // UTF-8.
        val decoder = Charsets.UTF_8.newDecoder()
            .onMalformedInput(CodingErrorAction.REPORT)
            .onUnmappableCharacter(CodingErrorAction.REPORT)
        return try {
            decoder.decode(ByteBuffer.wrap(bytes))
            "UTF-8"
        } catch (e: CharacterCodingException) {
            "GBK"
        }
    }
}
