package com.dordeza.tuwa.data.bean

import com.dordeza.tuwa.basic.utils.TimeUtil
import java.io.Serializable

open class STCartModel : Serializable {
    /**
     * 商品ID
     */
    var id:Long = 0L
    /**
     * 关联ID
     */
    var itemId:Long = 0L
    /**
     * 课程计划ID
     */
    var planId:Long? = null
    /**
     * 商品类型 0 无商品。1 桌面系统 2 背景样式 3 书籍 4 卡币 5 套餐500卡币 6 套餐1200卡币 7 套餐3500卡币 8 课程计划
     */
    var type:Int = 0
    /**
     * 购物车创建时间
     */
    var createTime:Long = 0L
    /**
     * 当前价格
     */
    var curPrice:Long = 0L
    /**
     * 单价
     */
    var unitPrice:Long = 0L
    /**
     * 商品名
     */
    var name:String = ""
    /**
     * 商品图片 或 概述
     */
    var descInfo:String = ""
    /**
     * 商品封面图
     */
    var coverUrl:String = ""
    /**
     * 套餐编号 或 桌面价格的日期时间戳 或 书籍的编号
     */
    var sn:String = ""

    /**
     * curPrice is in hundredths, so 1999 shows as ¥ 19.99.
     */
    fun getCurPriceStr() = "¥ %.2f".format(curPrice.toFloat()/100.0)
    /**
     * createTime is in milliseconds and is divided by 1000 for the formatter. Null output becomes
     * empty text.
     */
    fun getCreateTimeStr() = TimeUtil.timeIntervalToTimeStr(createTime / 1000,"yyyy-MM-dd HH:mm:ss") ?: ""
}
