package webview.bridge

import android.graphics.Typeface
import com.dordeza.tuwa.basic.utils.log.LogUtil
import java.lang.reflect.Method
import java.util.HashMap

abstract class WebBridge {

    abstract fun onFontFailed(reason: Int)

    abstract fun onFontReady(typeface: Typeface, isDefault: Boolean)

    companion object {
        /**
         * 日志开关
         */
        @JvmField
        var logEnabled = true

        @JvmStatic
        fun logVerbose(msg: String?) {
            if (logEnabled && null != msg) {
                LogUtil.v(msg)
            }
        }

        @JvmStatic
        fun logDebug(msg: String?) {
            if (logEnabled && null != msg) {
                LogUtil.d(msg)
            }
        }

        @JvmStatic
        fun logInfo(msg: String?) {
            if (logEnabled && null != msg) {
                LogUtil.i(msg)
            }
        }

        @JvmStatic
        fun logWarn(msg: String) {
            if (logEnabled) {
                LogUtil.w(msg)
            }
        }

        @JvmStatic
        fun logError(msg: String?) {
            if (logEnabled && null != msg) {
                LogUtil.e(msg)
            }
        }

        /**
         * 方法缓存：类名 -> 方法名 -> 参数类型数组的哈希 -> 方法
         */
        @JvmField
        var methodCache: HashMap<String, HashMap<String, HashMap<Int, Method>>>? = null
        @JvmStatic
        fun rangeEquals(aOffset: Int, a: ByteArray, bOffset: Int, b: ByteArray, byteCount: Int): Boolean {
            // No bounds are checked here, and an index out of range throws
            // ArrayIndexOutOfBoundsException, so callers validate with checkBounds first. A
            // byteCount of zero or less returns true.
            for (i in 0 until byteCount) {
                if (a[i + aOffset] != b[i + bOffset]) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun checkBounds(size: Long, offset: Long, byteCount: Long) {
            // `offset or byteCount` is negative when either operand is, so one sign test rejects
            // both. Comparing size - offset with byteCount avoids the overflow that offset +
            // byteCount could reach. Example: size=10, offset=4, byteCount=7 gives 6 < 7 and
            // throws.
            if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
            }
        }
    }
}
