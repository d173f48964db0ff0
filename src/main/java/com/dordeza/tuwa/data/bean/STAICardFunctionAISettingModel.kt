/*
 * Extends the function settings with an AI flag, stored as 1 for on and 0 for off, plus a lock
 * value.
 */
package com.dordeza.tuwa.data.bean

open class STAICardFunctionAISettingModel: STAICardFunctionSettingModel() {

    var aiStatus = 0 //AI功能状态；0-关闭；1-开启
    var aiLock = 0 //锁定状态

    fun isOpenAI() = aiStatus == 1

    fun setOpenAI(openAI: Boolean) {
        aiStatus = if (openAI) 1 else 0
    }
}
