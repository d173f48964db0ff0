/*
 * Stores the coin count and two check times in SpUtil under fixed keys.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import com.dordeza.tuwa.basic.utils.SpUtil

/**
 * 文具盒在本机保存的数据：游戏金币数、最近一次表面清洁检查和尺规检查的时间（毫秒）
 */
object PencilcaseLocalCrypto {
    private const val KEY_COINS = "kPencilcaseLocalCoins"
    private const val KEY_SIMULATION_LAST_TIME = "kPencilcaseLocalSimulationLastTime"
    private const val KEY_RULER_LAST_TIME = "kPencilcaseLocalRulerLastTime"

    /**
     * Returns 0 until saveCoins has run at least once.
     */
    fun getCoins(): Int = SpUtil.getInt(KEY_COINS, 0)

    fun saveCoins(coins: Int) {
        SpUtil.setInt(KEY_COINS, coins)
    }

    fun writeSimulationLastTime(time: Long) {
        SpUtil.setLong(KEY_SIMULATION_LAST_TIME, time)
    }

    fun writeRulerLastTime(time: Long) {
        SpUtil.setLong(KEY_RULER_LAST_TIME, time)
    }
}
