package com.dordeza.tuwa.data.bean

/**
 * 今天的成绩
 */
open class STAICardStudyTodayScoreModel {
    /***
     * 得分
     */
    var score: String = ""
}
