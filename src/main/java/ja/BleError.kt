package ja

/** 蓝牙错误信息在使用数据同步回调里的名字：即 errors.BleErrorInfo。 */
typealias BleError = errors.BleErrorInfo
