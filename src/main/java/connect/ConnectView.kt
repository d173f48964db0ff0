package connect

/**
 * 连接页面：连接管理器通过它把扫描、连接状态显示给用户
 */
interface ConnectView
