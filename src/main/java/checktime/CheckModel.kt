package checktime

/**
 * 文具盒上的一个检查时间
 * @param seconds 当天的秒数，例如 8:30 为 30600
 * @param repeat 重复方式
 */
data class CheckModel(val seconds: Long, val repeat: RepeatType)
