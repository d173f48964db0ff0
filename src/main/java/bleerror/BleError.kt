/*
 * The same three aliases of errors.BleErrorInfo, declared in the bleerror package.
 */
package bleerror

/** 蓝牙错误信息在数据同步回调里的名字：即 errors.BleErrorInfo。 */
typealias BleError = errors.BleErrorInfo

typealias BleErrorInfo = errors.BleErrorInfo

typealias ErrorInfo = errors.BleErrorInfo
