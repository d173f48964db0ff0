/*
 * Game recreation depends on the main game flag. Turning game off clears recreation, and turning
 * recreation on also turns game on. Each flag is stored as 1 or 0.
 */
package com.dordeza.tuwa.data.bean

open class STAICardFunctionGameSettingModel: STAICardFunctionSettingModel() {

    var gameStatus = 0 //记忆游戏功能开启状态；0-关闭；1-开启
    var gameRecreationStatus = 0 //记忆游戏娱乐功能开启状态；0-关闭；1-开启
    var gameStatusTitle = "忆智游戏学习功能"
    var gameRecreationStatusTitle = "忆智游戏娱乐功能"
    var gameLock = 0 //锁定状态

    fun isOpenGame() = gameStatus == 1

    fun isOpenGameRecreation() = gameRecreationStatus == 1

    fun setOpenGame(openGame: Boolean) {
        if (openGame) {
            gameStatus = 1
        } else {
            gameStatus = 0
            // Clearing recreation here keeps it from staying on without the main game flag.
            gameRecreationStatus = 0
        }
    }

    fun setOpenGameRecreation(openGameRecreation: Boolean) {
        if (openGameRecreation) {
            gameStatus = 1
            gameRecreationStatus = 1
        } else {
            gameRecreationStatus = 0
        }
    }
}
