/*
 * Extends the function settings with interest mode, day counts, grades and field type options. The
 * selected field types are kept as a comma-joined string, and an empty selection is written as
 * "0".
 */
package com.dordeza.tuwa.data.bean

open class STAICardFunctionThemeSettingModel: STAICardFunctionSettingModel() {

    var themeInterestModeStatus = 0 //兴趣模式开启状态；0-关闭；1-开启
    var themeFeedDayCount = 10 //最多推送天数
    var themeFieldDayCount = 10 //最多推送天数
    var themeFeedGrade = 0 //推文年级
    var themeFieldGrade = 0 //英美文化年级
    var themeFieldType = "0" //英美文化学习领域内容类型；0-默认 逗号拼接
    var list: List<STAICardFunctionOralArithmeticPracticeTypeModel> = ArrayList()
    var themeInterestModeDayCount = 0 //兴趣模式下，未完成听取推文数
    var themeLock = 0 //锁定状态

    /**
     * "2,5" parses to [2, 5]. Any non-numeric piece makes toInt throw.
     */
    fun getSelectedThemeFieldTypeList() = themeFieldType.split(",").map { it.toInt() }.toMutableList()

    fun isOpenThemeInterestMode() = themeInterestModeStatus == 1

    fun setOpenThemeInterestMode(openThemeInterestMode: Boolean) {
        themeInterestModeStatus = if (openThemeInterestMode) 1 else 0
    }

    fun setSelectedThemeFieldTypeList(value: List<Int>) {
        themeFieldType = if (value.isEmpty()) "0" else value.joinToString(separator = ",")
    }
}
