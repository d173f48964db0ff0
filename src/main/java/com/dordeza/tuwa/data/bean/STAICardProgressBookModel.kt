package com.dordeza.tuwa.data.bean

import java.io.Serializable

/**
 * 我的课程本列表书籍模型
 */
data class STAICardProgressBookModel(
    var pushId: Long = 0,
    var bookId: Long = 0,
    var pressId: Int = 0,
    var press: String = "",
    var planId: Long?,
    var time: Long = 0,
    var type: Int = 0,
    var download: Int = 0,
    var study: Int = 0,
    var review: Int = 0,
    var name: String = "",
    var count: Int = 0,
    var unit: String?,
    var url: String = "",
    var size: Long = 0,
    var cover: String = "",
    var totalTime: Long = 0,
    var totalStudy: Int = 0,
    var todayStudy: Int = 0,
    var todayReview: Int = 0,
    var studyMode: Int = 0
) : Serializable

/**
 * STAICardBookProgressBookModel {
        planId (integer, optional): 学习计划ID,
        studyMode (integer, optional): 学习方式,1：自主学习，2：伪交互，3：交互课程,
        pushId (interge, optional): 推送ID,
        bookId (integer, optional): 书籍ID,
        press (string, optional): 教材名称,
        pressId (integer, optional): 年级ID,
        time (string, optional): 创建时间,
        type (integer, optional): 类型,
        download (integer, optional): 已下载 0：未下载，1：已下载,
        study (integer, optional): 可学习 0：不可学习，1：可学习,
        name (string, optional): 课程名称,
        count (integer, optional): 总课数,
        unit (string, optional): 课程单位,
        url (string, optional): 课程url,
        size (integer, optional): 课程大小,
        cover (string, optional): 封面,
        totalTime (integer, optional): 学习总时间,
        totalStudy (integer, optional): 已学习总节数,
        todayStudy (integer, optional): 今日应学习节数,
        todayReview (integer, optional): 今日应复习节数
    }
 */
