package callbacks

/**
 * 一次待应答的设备指令（不为 null 表示还在等设备应答）
 * @param command 指令编号
 */
class IndexedCallback(@JvmField val command: Int)
