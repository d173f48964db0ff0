package com.dordeza.tuwa.data.bean

/**
 * id is a Long, while study and review are Int; all default to 0.
 */
data class STAICardBookPlanModel(
        /** id 计划表id */
        var id: Long = 0,
        /** study 正在学习的书籍 */
        var study: Int = 0,
        /** 正在复习的书籍 */
        var review: Int = 0
)
