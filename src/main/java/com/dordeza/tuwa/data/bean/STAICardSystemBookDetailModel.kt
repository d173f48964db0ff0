/*
 * Extends the book model with cut mode, lock status, payment status and an unlock price.
 */
package com.dordeza.tuwa.data.bean

class STAICardSystemBookDetailModel : STAICardSystemBookModel() {

    var cutMode: Int = 0
    var lockStatus: Int = 0
    /**
     * 是否支付 <br>
     */
    var payStatus: Int = 0
    /**
     * 解锁金额
     */
    var unlockPrice: Long = 0L

}
