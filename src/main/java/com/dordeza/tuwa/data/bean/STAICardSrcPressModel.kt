/*
 * Extends the category model with a chosen press, null until set, plus press and book lists
 * starting empty.
 */
package com.dordeza.tuwa.data.bean

class STAICardSrcPressModel : STAICardSrcCategoryModel() {

    //出版社列表中，需要一个总结构来记录当前出版社信息
    var currentPressModel: STAICardSrcCategoryModel? = null

    var press: MutableList<STAICardSrcCategoryModel> = mutableListOf()

    var books: MutableList<STAICardSystemBookModel> = mutableListOf()

}
