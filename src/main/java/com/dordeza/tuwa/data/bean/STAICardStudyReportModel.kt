/*
 * Carries one study report: its date, cards studied, consecutive study days and the percentile
 * text defeat, which defaults to "0".
 */
package com.dordeza.tuwa.data.bean

data class STAICardStudyReportModel(
        /**
         * 报告日期
         */
        var time:Long = 0,
        /**
         * 学习卡片数
         */
        var sum:Int = 0,
        /**
         * 连续学习天数
         */
        var day:Int = 0,
        /**
         * 超过全国百分之多少的幼儿
         */
        var defeat:String = "0"
)
