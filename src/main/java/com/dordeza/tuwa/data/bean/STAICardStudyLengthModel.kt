/*
 * Pairs a duration with a start time as x and y values.
 */
package com.dordeza.tuwa.data.bean

import com.dordeza.tuwa.basic.utils.TimeUtil

data class STAICardStudyLengthModel (var duration:Int = 0, var beginTime:Long = 0){
    /**
     * beginTime is in milliseconds, so it is divided by 1000 before MM-dd formatting; a null
     * result becomes empty.
     */
    fun xValue()=TimeUtil.timeIntervalToTimeStr(beginTime/1000, "MM-dd")?:""

    fun yValue()=duration
}
