/*
 * Holds the Application passed to init and builds small app-wide helpers on it: contexts, the
 * storage base path, the version name, soft-keyboard control, phone masking, MD5 hex digests and
 * random codes. init must run before getApp, getAppContext, getBasePath or getVersionName, because
 * getApp throws UninitializedPropertyAccessException until then. SpUtil also reads the context
 * from here when it first loads. init registers ActivityUtil's lifecycle callbacks, and
 * closeSoftKeyboard asks ActivityUtil for the current activity.
 */
package com.dordeza.tuwa.basic.utils

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.io.File
import java.security.MessageDigest

object STUtil {
    private lateinit var mApp: Application

    fun getAppContext(): Context {
        return getApp().applicationContext
    }

    /**
     * The JvmName on the getter avoids a JVM signature clash with getAppContext(): Java callers
     * use appContext(), and Kotlin callers read the property.
     */
    val appContext: Context
        @JvmName("appContext") get() = getAppContext()

    fun init(app: Application) {
        mApp = app
        app.registerActivityLifecycleCallbacks(ActivityUtil.getActivityLifecycleCallbacks())
    }

    fun getApp(): Application {
        if (!::mApp.isInitialized) {
            throw UninitializedPropertyAccessException("STUtil is not initialized in application")
        }
        return mApp
    }

    /**
     * 数据存取等文件的基础目录
     */
    fun getBasePath(): String {
        // The shared external storage root is read on every call. It is used only when the
        // app-specific external files directory is null, for example when shared storage is
        // unavailable.
        val defaultPath = Environment.getExternalStorageDirectory().path
        val externalFilesDir: File? = getApp().getExternalFilesDir(null)
        return externalFilesDir?.absolutePath ?: defaultPath
    }

    /**
     * Renamed for the same JVM signature clash, here with getBasePath().
     */
    val basePath: String
        @JvmName("basePath") get() = getBasePath()


    /**
     * Returns null if the package manager cannot find this app's own package.
     */
    fun getVersionName(): String? {
        var versionName: String? = null
        try {
            versionName = getApp().packageManager
                .getPackageInfo(getApp().packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return versionName
    }

    fun getGitHash(): String {
        return "8ccafe8"
    }

    fun showSoftKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    fun closeSoftKeyboard() {
        // Returns quietly when no activity is current. The window token of the activity's decor
        // view tells the input method which window's keyboard to hide.
        if (ActivityUtil.getCurrentActivity() == null) {
            return
        }
        val imm: InputMethodManager =
            ActivityUtil.getCurrentActivity()!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(ActivityUtil.getCurrentActivity()!!.window.decorView.windowToken, 0)
    }

    /**
     * Masks all but the first three and last four characters of strings with 11 or more
     * characters, and returns shorter input unchanged. For example, 12345678901 becomes
     * 123****8901.
     */
    fun hidePhone(phone: String): String {
        val length = phone.length
        if (length < 11) {
            return phone
        }
        val sb = StringBuffer()
        for (i in 0 until length) {
            val c = phone[i]
            sb.append(if (i >= 3 && i < length - 4) '*' else c)
        }
        return sb.toString()
    }

    /**
     * Hashes the UTF-8 bytes of data, and toHex turns the 16-byte digest into 32 lowercase hex
     * characters. The println writes the digest size to standard output.
     */
    fun MD5(data: String): String {
        val instance = MessageDigest.getInstance("MD5")
        val result = instance.digest(data.toByteArray())
        println("result${result.size}")
        return toHex(result)
    }

    fun toHex(byteArray: ByteArray): String {
        with(StringBuilder()) {
            byteArray.forEach {
                // Masking with 0xFF maps a negative byte into 0..255, and a single hex digit is
                // left-padded. So -1 becomes ff and 10 becomes 0a.
                val hex = Integer.toHexString(it.toInt() and 0xFF)
                if (hex.length == 1) {
                    append("0").append(hex)
                }
                else {
                    append(hex)
                }

            }
            return toString()
        }
    }

    fun random(length : Int) : String{
        // The pool holds the 26 uppercase letters and the ten digits as Int values. Each of the
        // length positions draws from these 36 entries, and a length of zero or less yields an
        // empty string.
        val charPool : List<Any> = ('A'..'Z').toList() + (0..9).toList()
        return (0 until length).map {
            charPool.random()
        }.fold("") { str, item ->
            StringBuilder(str)
                    .append(item)
                    .toString()
        }
    }
}
