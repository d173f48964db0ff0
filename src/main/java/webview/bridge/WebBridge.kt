package webview.bridge

import android.graphics.Typeface
import com.dordeza.tuwa.basic.utils.log.LogUtil
import com.unity3d.splash.services.core.webview.bridge.WebViewCallback
import errors.BridgeError
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.internal.b0_2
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

        @JvmStatic
        fun invokeUndeliveredHandler(handler: (Any?) -> Unit, element: Any?, exception: b0_2?): b0_2? {
            try {
                handler.invoke(element)
            } catch (throwable: Throwable) {
                // The first failure is wrapped in a new b0_2. Later failures are added as
                // suppressed to the exception passed in, so a chain of calls yields one exception.
                // When that exception already has this throwable as its cause, a fresh wrapper is
                // returned instead.
                if (exception == null || exception.cause === throwable) {
                    return b0_2("Exception in undelivered element handler for $element", throwable)
                } else {
                    exception.addSuppressed(throwable)
                }
            }
            // When the handler succeeds, the passed exception is returned unchanged, so null stays
            // null.
            return exception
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
            // methodCache must be filled before any lookup. A null cache throws
            // NullPointerException.
            return if (!methodCache!!.containsKey(isMyType)) {
                throw NoSuchMethodException()
            } else {
                val methodMap = methodCache!![isMyType]
                if (!methodMap!!.containsKey(methodName)) {
                    throw NoSuchMethodException()
                } else {
                    val arr = methodMap[methodName]
                    // The key is built from the runtime classes of the arguments with
                    // WebViewCallback in the last slot, so every cached signature must end with
                    // the callback type. Example: ps = ["a", 1] looks up deepHashCode of [String,
                    // Integer, WebViewCallback]. A primitive int parameter would not match the
                    // boxed Integer.
                    val psClazz = if (ps == null) arrayOfNulls<Class<*>>(1) else arrayOfNulls<Class<*>>(ps.size + 1)
                    ps?.indices?.forEach {
                        psClazz[it] = ps[it].javaClass
                    }
                    psClazz[psClazz.size - 1] = WebViewCallback::class.java
                    // An unknown hash returns null instead of throwing, unlike an unknown class or
                    // method name.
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
                method = findMethod(isMyType, methodName, ps)
            } catch (e: NoSuchMethodException) {
                // The callback is told about the failure before the exception is rethrown, so both
                // the web side and the caller see it.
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
                    paramsArr = arrayOfNulls(ps.size + if (cb != null) 1 else 0)
                }
                // Arguments are copied first and the callback takes the extra last slot, matching
                // the order findMethod looks up.
                if (ps != null) {
                    System.arraycopy(ps, 0, paramsArr!!, 0, ps.size)
                }
                if (cb != null) paramsArr!![paramsArr.size - 1] = cb

                // The receiver is null, so only static methods can be invoked. With neither
                // arguments nor a callback, the call gets an empty argument list.
                method!!.invoke(null, *(paramsArr ?: arrayOf()))
            } catch (e: InvocationTargetException) {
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

        /**
         * 给 job 注册完成回调
         * mask 第 1 位：onCancelling 取 false；第 2 位：状态已完成时立即调用 handler
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun invokeOnCompletion(
            job: kotlinx.coroutines.v0_2,
            onCancelling: Boolean,
            handler: kotlinx.coroutines.z0_2,
            mask: Int
        ): kotlinx.coroutines.j0_2 {
            var cancelling = onCancelling
            // Bit 1 of mask forces onCancelling to false. Bit 2 asks for the handler to run at
            // once when the job has already finished.
            if ((mask and 1) != 0) {
                cancelling = false
            }
            val invokeImmediately = (mask and 2) != 0
            val jobSupport = job as kotlinx.coroutines.d1_2
            val node: kotlinx.coroutines.z0_2 = if (cancelling) {
                (handler as? kotlinx.coroutines.x0_2) ?: kotlinx.coroutines.u0_2(handler)
            } else {
                handler
            }
            // The back reference is set before any compareAndSet can publish the node, so no other
            // thread can see the node without it.
            node.d = jobSupport
            var handle: kotlinx.coroutines.j0_2 = kotlinx.coroutines.h1_2.a
            var rootCause: Throwable? = null
            // Each failed compareAndSet rereads the state and starts over. The loop ends only by
            // returning, or by break once a cause is known.
            loop@ while (true) { // lock-free loop on state
                val state = jobSupport.q()
                if (state is kotlinx.coroutines.k0_2) {
                    if (state.a) {
                        // 空且活跃的状态：直接把节点设为新状态
                        val updater = kotlinx.coroutines.d1_2.a as AtomicReferenceFieldUpdater<Any, Any?>
                        do {
                            if (updater.compareAndSet(jobSupport, state, node)) {
                                return node
                            }
                        } while (updater.get(jobSupport) === state)
                        continue
                    }
                    // 空且未活跃的状态：先升级为节点列表
                    val list = kotlinx.coroutines.g1_2()
                    val update: Any = if (state.a) list else kotlinx.coroutines.r0_2(list)
                    var updater: AtomicReferenceFieldUpdater<Any, Any?>
                    do {
                        updater = kotlinx.coroutines.d1_2.a as AtomicReferenceFieldUpdater<Any, Any?>
                    } while (!updater.compareAndSet(jobSupport, state, update) && updater.get(jobSupport) === state)
                    continue
                }
                // Any state that is not s0_2 counts as finished, so nothing is registered and
                // h1_2.a is returned. The handler gets field a of an m_2 state, or null for any
                // other state.
                if (state !is kotlinx.coroutines.s0_2) {
                    // 已完成：按需立即调用
                    if (invokeImmediately) {
                        val completed = state as? kotlinx.coroutines.m_2
                        handler.invoke(completed?.a)
                    }
                    return kotlinx.coroutines.h1_2.a
                }
                val list = state.c()
                if (list == null) {
                    // 单节点状态：升级为列表后重试
                    jobSupport.A(state as kotlinx.coroutines.z0_2)
                    continue
                }
                handle = kotlinx.coroutines.h1_2.a
                var retry = false
                if (cancelling && state is kotlinx.coroutines.b1_2) {
                    // Reading the cause and adding the node both happen while holding the state's
                    // monitor.
                    synchronized(state) {
                        val cause = state.b()
                        rootCause = cause
                        if (cause == null || handler is kotlinx.coroutines.j_2 && !state.e()) {
                            val condition = kotlinx.coroutines.c1_2(node, jobSupport, state)
                            while (true) {
                                val result = list.h().k(node, list, condition)
                                // The code treats 1 as done and 2 as a reason to restart the outer
                                // loop. Any other value repeats the call.
                                if (result == 1) {
                                    break
                                }
                                if (result == 2) {
                                    retry = true
                                    break
                                }
                            }
                            if (!retry) {
                                if (cause == null) {
                                    return node
                                }
                                // With a cause present the node is still added, but it is returned
                                // only after the handler has been called with that cause below.
                                handle = node
                            }
                        }
                    }
                } else {
                    rootCause = null
                }
                if (retry) {
                    continue@loop
                }
                if (rootCause != null) {
                    break
                }
                val condition = kotlinx.coroutines.c1_2(node, jobSupport, state)
                var result: Int
                do {
                    result = list.h().k(node, list, condition)
                    if (result == 1) {
                        return node
                    }
                } while (result != 2)
            }
            // This is reached only through break, so rootCause is non-null here.
            if (invokeImmediately) {
                handler.invoke(rootCause)
            }
            return handle
        }
    }
}
