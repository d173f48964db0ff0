/*
 * Pairs two abstract font callbacks with static helpers for a web bridge. The log wrappers forward
 * to LogUtil only while logEnabled is true. invokeMethod resolves a static method through
 * findMethod, which looks it up in methodCache by class name, method name and the deepHashCode of
 * the argument classes plus WebViewCallback. It then calls the method with the callback as the
 * last argument. A missing method and the caught invocation errors are reported to the callback
 * and then rethrown. methodCache must be filled before either method runs.
 */
package webview.bridge

import android.graphics.Typeface
import com.dordeza.tuwa.basic.utils.log.LogUtil
import com.unity3d.splash.services.core.webview.bridge.WebViewCallback
import errors.BridgeError
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Arrays
import java.util.HashMap
import org.json.JSONException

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
            // Null messages are dropped silently; logWarn below takes a non-null message and
            // checks only the flag.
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

        /**
         * 从缓存中查找方法签名对象，回调接口作为最后一个参数类型
         * @param isMyType 类名
         * @param methodName 方法名
         */
        @JvmStatic
        @Throws(NoSuchMethodException::class)
        fun findMethod(isMyType: String, methodName: String, ps: Array<Any>?): Method? {
            // If the cache was never assigned, methodCache!! throws NullPointerException, not
            // NoSuchMethodException.
            return if (!methodCache!!.containsKey(isMyType)) {
                throw NoSuchMethodException()
            } else {
                val methodMap = methodCache!![isMyType]
                if (!methodMap!!.containsKey(methodName)) {
                    throw NoSuchMethodException()
                } else {
                    val arr = methodMap[methodName]
                    // One extra slot holds the callback type: ps = ["a", 3] gives [String,
                    // Integer, WebViewCallback], and null ps gives [WebViewCallback]. Runtime
                    // classes are used, so a boxed 3 yields Integer, and the cache must be keyed
                    // the same way to match.
                    val psClazz = if (ps == null) arrayOfNulls<Class<*>>(1) else arrayOfNulls<Class<*>>(ps.size + 1)
                    ps?.indices?.forEach {
                        psClazz[it] = ps[it].javaClass
                    }
                    psClazz[psClazz.size - 1] = WebViewCallback::class.java
                    arr!![Arrays.deepHashCode(psClazz)]
                }
            }
        }

        /***
         *
         * 反射调用静态方法
         * 回调接口作为最后一个参数追加到参数列表中
         *
         * @param isMyType 类名
         * @param methodName 方法名
         * @param ps 参数列表
         * @param cb 回调接口
         */
        @JvmStatic
        @Throws(
            IllegalAccessException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class,
            JSONException::class
        )
        fun invokeMethod(
            isMyType: String, methodName: String, ps: Array<Any>?,
            cb: WebViewCallback?
        ) {
            val method: Method?
            try {
                // A null lookup becomes NoSuchMethodException so both missing cases share one
                // path: the callback gets METHOD_NOT_FOUND, then the exception is rethrown.
                method = findMethod(isMyType, methodName, ps) ?: throw NoSuchMethodException()
            } catch (e: NoSuchMethodException) {
                cb?.b(BridgeError.METHOD_NOT_FOUND, isMyType, methodName, ps)
                //异常不处理 直接向上抛
                throw e
            }

            try {
                // Method Object 调用实例对象（对于静态方法而言，它可以为空） , 参数
                var paramsArr: Array<Any?>? = null
                //参数列表
                if (ps == null) {
                    if (cb != null) {
                        paramsArr = arrayOfNulls(1)
                    }
                } else {
                    // With cb present the array is one longer and cb takes the last slot: two
                    // arguments give size 3 with cb at index 2. If ps and cb are both null, the
                    // array stays null and the method is invoked with no arguments.
                    paramsArr = arrayOfNulls(ps.size + if (cb != null) 1 else 0)
                }
                if (ps != null) {
                    System.arraycopy(ps, 0, paramsArr!!, 0, ps.size)
                }
                if (cb != null) paramsArr!![paramsArr.size - 1] = cb

                // The receiver is null, so only static methods can be called this way.
                method!!.invoke(null, *(paramsArr ?: arrayOf()))
            } catch (e: InvocationTargetException) {
                // All three catch blocks report INVOCATION_FAILED with the exception message
                // before rethrowing, so the caller gets both the callback and the exception.
                cb?.b(
                    BridgeError.INVOCATION_FAILED,
                    isMyType,
                    methodName,
                    ps,
                    e.message
                )
                //异常不处理 直接向上抛
                throw e
            } catch (e: IllegalAccessException) {
                cb?.b(
                    BridgeError.INVOCATION_FAILED,
                    isMyType,
                    methodName,
                    ps,
                    e.message
                )
                //异常不处理 直接向上抛
                throw e
            } catch (e: IllegalArgumentException) {
                cb?.b(
                    BridgeError.INVOCATION_FAILED,
                    isMyType,
                    methodName,
                    ps,
                    e.message
                )
                //异常不处理 直接向上抛
                throw e
            }

        }

        @JvmStatic
        fun rangeEquals(aOffset: Int, a: ByteArray, bOffset: Int, b: ByteArray, byteCount: Int): Boolean {
            // No bounds are checked here: an index past either array throws
            // ArrayIndexOutOfBoundsException, and a byteCount of 0 or less returns true.
            for (i in 0 until byteCount) {
                if (a[i + aOffset] != b[i + bOffset]) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun checkBounds(size: Long, offset: Long, byteCount: Long) {
            // `or` binds tighter than `<`, so this tests (offset or byteCount) < 0, which holds
            // exactly when either value is negative. Comparing size - offset with byteCount avoids
            // the overflow that offset + byteCount could cause. Example: size 10, offset 4,
            // byteCount 7 throws because 6 < 7.
            if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
            }
        }
    }
}
