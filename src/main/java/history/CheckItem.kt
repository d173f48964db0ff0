/*
 * One pencil-case report record. For type 1, open holds the lid state; for types 2 and 3, info
 * gives one flag per slot.
 */
package history

/**
 * 文具盒上报的一条记录（历史记录、当前状态共用）
 * @param time 事件时间（秒）
 * @param type 1 开关盖，2/3 文具在位情况（3 为自动定时检测）
 * @param open 开关盖：0 关 1 开
 * @param info 8 个位置的文具是否在位（1 在，0 不在）
 */
class CheckItem {
    var time: Long = 0
    var type: Int = 0
    var open: Int = 0
    var info: List<Int> = ArrayList()

    override fun toString(): String = "CheckItem(time=$time, type=$type, open=$open, info=$info)"
}
