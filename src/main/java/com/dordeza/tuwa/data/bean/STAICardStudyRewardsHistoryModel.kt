package com.dordeza.tuwa.data.bean

/**
 * 奖励历史记录
 */
open class STAICardStudyRewardsHistoryModel {
    /**哪天*/
    var pastDay: String = ""
    /**平均分*/
    var averageScore: String = ""
}
