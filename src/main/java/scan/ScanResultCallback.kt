package scan

/**
 * 一次扫描的回调：扫描到文具盒或扫描失败时，交给 listener（连接管理器）处理
 */
class ScanResultCallback(@JvmField val listener: Any?)
