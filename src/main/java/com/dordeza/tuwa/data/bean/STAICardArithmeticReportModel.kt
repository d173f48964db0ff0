package com.dordeza.tuwa.data.bean

/**
 * Every field defaults to 0, so an empty instance has show at 0 and all counts at zero.
 */
data class STAICardArithmeticReportModel(
        /** show 是否展示口算闯关的按钮 */
        var show: Int = 0,
        /** level 口算闯关当前级别 */
        var level: Int = 0,
        /** totalCount 口算闯关题目总量 */
        var totalCount: Int = 0,
        /** rightCount 口算闯关当前正确量*/
        var rightCount: Int = 0,
        /** serialRightCount 口算闯关当前已经连续正确数量*/
        var serialRightCount: Int = 0,
        /** errCount 口算闯关当前错误数量*/
        var errCount: Int = 0
)
