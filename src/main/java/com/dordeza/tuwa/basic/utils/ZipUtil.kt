/*
 * Compresses and extracts files with java.util.zip. The gzip and ungzip methods pass a single file
 * or a byte array through GZIP streams in 1024-byte chunks. The public zip packs a file or
 * directory tree into name.zip by calling the private recursive zip helper, and unzip expands an
 * archive under a target directory. unzip checks each entry's canonical path with isInsideDir
 * before writing and skips entries that resolve outside the target. The byte-array methods, zip
 * and unzip print IO errors and carry on, while the file-based gzip and ungzip throw them.
 */
package com.dordeza.tuwa.basic.utils

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Enumeration
import java.util.zip.CRC32
import java.util.zip.CheckedOutputStream
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

object ZipUtil {
    /**
     * 把文件或文件夹打包进zip文件的递归函数 <br></br>
     *
     * @param file
     * @param zos
     * @param baseDir
     */
    private fun zip(file: File, zos: ZipOutputStream, baseDir: String) {
        // A directory adds its own name and a separator to baseDir, so entry names follow the tree
        // from the top-level source, and src/a.txt becomes the entry src/a.txt; an empty directory
        // adds no entry.
        if (file.isDirectory) {
            for (one in file.listFiles()!!) {
                zip(one, zos, baseDir + file.name + File.separator)
            }
        } else if (file.isFile) {
            FileInputStream(file).use { fis ->
                //为此zip文件添加一个entry，就是这个文件在zip中的相对路径
                zos.putNextEntry(ZipEntry(baseDir + file.name))
                var len: Int
                //读取文件的内容，打包到zip文件
                val bs = ByteArray(1024)
                // also stores the count before the comparison, so only the bytes actually read are
                // written, not the whole buffer.
                while (fis.read(bs).also { len = it } != -1) {
                    zos.write(bs, 0, len)
                }
                zos.closeEntry()
            }
        }
    }

    /**
     * gzip文件压缩
     *
     * @param source 源文件
     * @param target gzip压缩文件保存的路径，包含文件名
     */
    @Throws(IOException::class)
    fun gzip(source: String?, target: String?) {
        FileInputStream(source).use { fis ->
            FileOutputStream(target).use { fos ->
                GZIPOutputStream(fos).use { gzos ->
                    val bs = ByteArray(1024)
                    var len: Int
                    while (fis.read(bs).also { len = it } != -1) {
                        gzos.write(bs, 0, len)
                    }
                }
            }
        }
    }

    /**
     * gzip文件解压缩
     *
     * @param source 待解压的文件
     * @param target 解压缩后文件的保存路径
     */
    @Throws(IOException::class)
    fun ungzip(source: String?, target: String?) {
        FileInputStream(source).use { fis ->
            GZIPInputStream(fis).use { gzis ->
                FileOutputStream(target).use { fos ->
                    val bs = ByteArray(1024)
                    while (true) {
                        // read returns -1 only at the end of the decompressed data; any other
                        // count is written unchanged.
                        val read = gzis.read(bs, 0, bs.size)
                        if (read == -1) {
                            break;
                        }
                        fos.write(bs, 0, read)
                    }
                }
            }
        }
    }

    /**
     * 将zip文件解压到指定的目录
     *
     * @param srcPath 解压文件的路径
     * @param dstDir  解压缩的目录
     */
    fun unzip(srcPath: String?, dstDir: String) {
        val srcFile = File(srcPath)
        val srcDir = File(dstDir)
        if (!srcDir.exists() || !srcDir.isDirectory) {
            srcDir.mkdirs()
        }
        try {
            ZipFile(srcFile).use { zipFile ->
                val entries: Enumeration<*> = zipFile.entries()
                var len: Int
                val bs = ByteArray(1024)
                // Every entry must resolve under this root; a name such as ../x canonicalizes
                // above it and is skipped by the check below.
                val baseDir = File(dstDir + File.separator)
                while (entries.hasMoreElements()) {
                    val entry = entries.nextElement() as ZipEntry
                    //解压后文件的路径
                    val dstPath = File(dstDir + File.separator + entry.name)
                    if (!isInsideDir(baseDir, dstPath)) {
                        continue
                    }
                    //创建zip实体中文件的父目录
                    val parentDirs = dstPath.parentFile
                    // Parents are created before FileOutputStream opens the file, so entries whose
                    // folders have no entry of their own can still be written.
                    if (!parentDirs!!.exists()) {
                        parentDirs.mkdirs()
                    }
                    if (entry.isDirectory) {
                        if (!dstPath.exists()) {
                            dstPath.mkdirs()
                        }
                    } else {
                        FileOutputStream(dstPath).use { fos ->
                            zipFile.getInputStream(entry).use { `is` ->
                                while (`is`.read(bs).also { len = it } != -1) {
                                    fos.write(bs, 0, len)
                                }
                            }
                            fos.flush()
                        }
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun isInsideDir(base: File, target: File): Boolean {
        val basePath = base.canonicalPath
        val targetPath = target.canonicalPath
        // Adding the separator keeps a sibling such as /out2 from passing as inside /out; a target
        // equal to the base itself counts as inside.
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return targetPath == basePath || targetPath.startsWith(prefix)
    }

    /**
     * gzip对数据进行压缩
     *
     * @param data 待压缩的数据
     * @return 返回压缩后的数据
     */
    fun gzip(data: ByteArray?): ByteArray? {
        // Stays null if compression fails, so callers get null rather than partial output.
        var bytes: ByteArray? = null
        val bos = ByteArrayOutputStream()
        try {
            GZIPOutputStream(bos).use { gzos ->
                gzos.write(data)
                gzos.flush()
            }
            // The bytes are read only after use has closed the GZIP stream, because closing writes
            // the trailer.
            bytes = bos.toByteArray()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bytes
    }

    /**
     * gzip对数据进行解压缩
     *
     * @param data 待解压的数据
     * @return 返回解压缩后的数据
     */
    fun ungzip(data: ByteArray?): ByteArray? {
        var readData: ByteArray? = null
        val bs = ByteArray(1024)
        val bos = ByteArrayOutputStream()
        try {
            // Input without a valid GZIP header makes this constructor throw an IOException, which
            // is caught, so readData stays null.
            GZIPInputStream(ByteArrayInputStream(data)).use { gzis ->
                var len: Int
                while (gzis.read(bs).also { len = it } != -1) {
                    bos.write(bs, 0, len)
                }
                readData = bos.toByteArray()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return readData
    }

    /**
     * 压缩文件或文件夹
     *
     * @param srcFile 源文件和文件夹
     * @param dstDir  zip文件保存的路径
     */
    fun zip(srcFile: File, dstDir: String) {
        //创建zip文件的保存路径
        val saveDir = File(dstDir)
        if (!saveDir.exists() || !saveDir.isDirectory) {
            saveDir.mkdirs()
        }
        //生成的zip文件的全路径
        val zipPath = dstDir + File.separator + srcFile.name + ".zip"
        try {
            FileOutputStream(zipPath).use { fos ->
                CheckedOutputStream(fos, CRC32()).use { cos ->
                    ZipOutputStream(cos).use { zos ->
                        zip(srcFile, zos, "")
                        zos.flush()
                    }
                }
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            // Both catches delete the partly written archive so that no truncated zip remains.
            File(zipPath).delete()
        } catch (e: IOException) {
            e.printStackTrace()
            File(zipPath).delete()
        }
    }
}
