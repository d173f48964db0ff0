package com.dordeza.tuwa.data.bean

import java.io.Serializable

/**
 * Serializable, so any added field type must be serializable too. Ids default to 0, but planId is
 * nullable and stays null when there is no plan.
 */
open class STAICardSystemBookModel : Serializable {
    /**
     * 书籍ID
     */
    var bookId: Long = 0L
    /**
     * 教材分类 ID
     */
    var categoryId: Long = 0L
    var count: Int = 0
    /**
     * 课程计划ID
     */
    var planId: Long? = null
    /**
     * 出版社 ID
     */
    var pressId: Long = 0L
    /**
     * 卡片总数量
     */
    var size: Int = 0
    /**
     * 状态 0 下架，1 上架
     */
    var status: Int = 0
    var type: Int = 0
    /**
     * 书籍名
     */
    var name: String = ""
    /**
     * 书籍描述
     */
    var desc: String = ""
    /**
     * 卡片单位 ID
     */
    var unit: String = ""
    /**
     * 书籍资源 url
     */
    var url: String = ""
    /**
     * 书籍封面图
     */
    var cover: String = ""
}
