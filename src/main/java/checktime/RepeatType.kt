/*
 * The three repeat modes a CheckModel can carry.
 */
package checktime

/** 检查时间的重复方式：工作日（掩码 31）、周末（96）、每天（127） */
enum class RepeatType {
    WorkDay,
    WeekDay,
    EveryDay
}
