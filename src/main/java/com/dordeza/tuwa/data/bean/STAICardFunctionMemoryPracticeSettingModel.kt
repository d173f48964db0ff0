/*
 * Extends the function settings with a memory practice flag, where only 1 counts as open, plus a
 * lock value. The setter writes 1 or 0.
 */
package com.dordeza.tuwa.data.bean

open class STAICardFunctionMemoryPracticeSettingModel: STAICardFunctionSettingModel() {

    var memoryStatus = 0 //记忆练习功能状态；0-关闭；1-开启
    var memoryLock = 0 //锁定状态

    fun isOpenMemoryPractice() = memoryStatus == 1

    fun setOpenMemoryPractice(openMemoryPractice: Boolean) {
        memoryStatus = if (openMemoryPractice) 1 else 0
    }
}
