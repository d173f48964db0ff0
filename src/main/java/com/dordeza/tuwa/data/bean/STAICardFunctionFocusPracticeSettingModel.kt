/*
 * Extends the function settings with a focus practice flag, where only 1 counts as open, plus a
 * lock value. The setter writes 1 or 0.
 */
package com.dordeza.tuwa.data.bean

open class STAICardFunctionFocusPracticeSettingModel: STAICardFunctionSettingModel() {

    var focusStatus = 0 //专注练习功能状态；0-关闭；1-开启
    var focusLock = 0 //锁定状态

    fun isOpenFocusPractice() = focusStatus == 1

    fun setOpenFocusPractice(openFocusPractice: Boolean) {
        focusStatus = if (openFocusPractice) 1 else 0
    }
}
