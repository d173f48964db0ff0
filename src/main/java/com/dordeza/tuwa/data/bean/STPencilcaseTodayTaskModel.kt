/*
 * Mutable task entry holding a title, state and type codes, coin and heart counts, and an optional
 * day-check record.
 */
package com.dordeza.tuwa.data.bean

import com.dordeza.tuwa.data.db.STPencilcaseDayCheckDBModel

class STPencilcaseTodayTaskModel {
    var title: String = ""

    var state = 5

    var type = 1

    var coin: Int = 0
    var heart: Int = 0
    var dayCheckDBModel: STPencilcaseDayCheckDBModel? = null
}
