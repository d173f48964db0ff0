/*
 * Groups progress books under one category, whose cid selects continue, review or today's study.
 */
package com.dordeza.tuwa.data.bean

data class STAICardProgressCategoryModel(
    var cid: Long = 0, //1：持续学习、2：应该复习、3：今日学习
    var name: String? = null,//分类名
    var icon: String? = null,
    var cover: String? = null,
    var list: List<STAICardProgressBookModel> = mutableListOf() //book集合
)
