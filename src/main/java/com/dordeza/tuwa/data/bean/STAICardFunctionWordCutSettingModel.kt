/*
 * Study and battle each depend on the main word cut flag. Enabling either sub-mode also enables
 * word cut, and disabling word cut clears both.
 */
package com.dordeza.tuwa.data.bean

open class STAICardFunctionWordCutSettingModel: STAICardFunctionSettingModel() {

    var wordCutStatus = 0 //单词切开功能开启状态；0-关闭；1-开启
    var wordCutStudyStatus = 0 //学习功能开启状态；0-关闭；1-开启
    var wordCutBattleStatus = 0 //对战功能开启状态；0-关闭；1-开启
    var wordCutLock = 0 //锁定状态

    fun isOpenWordCut() = wordCutStatus == 1

    fun isOpenWordCutStudy() = wordCutStudyStatus == 1

    fun isOpenWordCutBattle() = wordCutBattleStatus == 1

    fun setOpenWordCut(openWordCut: Boolean) {
        if (openWordCut) {
            wordCutStatus = 1
        } else {
            // Clearing the sub-modes here keeps either one from staying on alone.
            wordCutStatus = 0
            wordCutStudyStatus = 0
            wordCutBattleStatus = 0
        }
    }

    fun setOpenWordCutStudy(openWordCutStudy: Boolean) {
        if (openWordCutStudy) {
            wordCutStatus = 1
            wordCutStudyStatus = 1
        } else {
            wordCutStudyStatus = 0
        }
    }

    fun setOpenWordCutBattle(openWordCutBattle: Boolean) {
        // Enabling battle leaves the study flag untouched.
        if (openWordCutBattle) {
            wordCutStatus = 1
            wordCutBattleStatus = 1
        } else {
            wordCutBattleStatus = 0
        }
    }
}
