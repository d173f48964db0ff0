/*
 * Mutable settings record for one card; the settings screen treats a status of 1 as on.
 */
package com.dordeza.tuwa.data.bean

data class STAICardConfigModel(
    var id: Long = 0,
    var gameStatus: Int = 0,
    var gameRecreationStatus: Int = 0,
    var gameStatusTitle: String = "忆智游戏学习功能",
    var gameRecreationStatusTitle: String = "忆智游戏娱乐功能",
    var aiLock: Int = 0,
    var gameLock: Int = 0
)
