/*
 * Mutable holder that pairs a title and an optional STDayCheckDBModel with coin, heart, state and
 * type values. state starts at 5.
 */
package com.dordeza.tuwa.bean

import com.dordeza.tuwa.function.devicehistory.model.STDayCheckDBModel

class STCheckEveryDayBean {
    var title: String = ""
    var dayCheckDBModel: STDayCheckDBModel? = null
    var coin: Int = 0
    var state: Int = 5
    var type: Int = 1
    var heart: Int = 0 //金币 爱心
}
