/*
 * The two ways a WebBridge method call can fail, as reported to the page.
 */
package errors

/**
 * WebBridge.invokeMethod 回调给网页端的错误类型：找不到方法，或反射调用失败。
 */
enum class BridgeError {
    METHOD_NOT_FOUND,
    INVOCATION_FAILED
}
