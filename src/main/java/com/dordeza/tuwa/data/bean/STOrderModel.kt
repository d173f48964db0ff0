/*
 * Serializable order record whose getters turn raw fields into display strings: times are divided
 * by 1000 and formatted, the amount is divided by 100, and item names are joined.
 */
package com.dordeza.tuwa.data.bean

import com.dordeza.tuwa.basic.utils.TimeUtil
import java.io.Serializable

open class STOrderModel :Serializable{

    /** 订单交易号 */
    var paySn :String? = null

    var payAmount:Long? = null

    var payType:Int = 0

    var paymentTime:Long? = null

    var id:Long = 0

    var orderSn:String = ""

    var totalAmount:Long = 0

    var createTime:Long = 0

    var list:List<STCartModel> = emptyList()


    /** 下单时间 */
    fun getCreateTimeStr(): String {
        // The formatter's null result falls back to an empty string.
        return TimeUtil.timeIntervalToTimeStr(createTime / 1000, "yyyy-MM-dd HH:mm:ss")?: ""
    }

    /** 支付类型 */
    fun getPayTypeStr(): String {
        return if (payType == 2) "微信支付" else "其他支付"
    }

    /** 支付金额 */
    fun getPayAmountStr(): String {
        if (payAmount == null) return ""
        // For example, 1999 becomes 19.99 and then "19.99".
        val f = payAmount!!.toFloat().div(100.0)
        return "%.2f".format(f)
    }

    /** 支付时间 */
    fun getPayTimeStr(): String {
        if (paymentTime == null) return ""
        return TimeUtil.timeIntervalToTimeStr(paymentTime!! / 1000, "yyyy-MM-dd HH:mm:ss")?: ""
    }

    /** 书籍名 */
    fun getBooksStr(): String {
        if (list.isEmpty()) return ""
        // Two items named A and B give "A、B".
        return list.map {
            it.name
        }.joinToString(separator ="、")
    }
}
