package com.dordeza.tuwa.bean

/**
 * Mutable record of item, time text, gold, love and state values.
 */
data class DailyBean(var item: Int,
                     var time: String,
                     var gold: Int,
                     var love: Int,
                     var state: Int
)
