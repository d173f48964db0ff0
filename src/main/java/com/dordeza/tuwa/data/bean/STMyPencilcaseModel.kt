/*
 * Wraps a pencil-case device record and keeps its per-device flags and counters in SpUtil storage,
 * under keys made from a fixed prefix plus sn. Each stored property reads and writes storage
 * directly, so sn must be set before any of them is used. The two unconsumed-coin setters add to
 * the stored values rather than replace them. addCoinCount updates the balance and both tallies
 * together, and the consume methods clear the tallies. isConnected compares this sn with the
 * current BLE connection.
 */
package com.dordeza.tuwa.data.bean

import checktime.CheckModel
import com.dordeza.tuwa.basic.starotble.BleConfigBase
import com.dordeza.tuwa.basic.starotble.BleConnectionState
import com.dordeza.tuwa.basic.utils.ConvertUtil
import com.dordeza.tuwa.basic.utils.SpUtil
import com.dordeza.tuwa.basic.utils.TimeUtil
import com.dordeza.tuwa.basic.utils.log.LogUtil

/**
 * 我的铅笔盒
 */
class STMyPencilcaseModel : STMyDeviceModel {

    // 存储的key
    companion object {
        /**
         * Every key below is completed by appending sn, so each device gets its own entries, and
         * two models with the same sn share them.
         */
        const val MYPENCILCASE_V1_COIN_COUNT = "kSTMyPencilcaseV1_CoinCount_"
        const val MYPENCILCASE_V1_SURFACE_CHECK = "kSTMyPencilcaseV1_SurfaceCheck_"
        const val MYPENCILCASE_V1_RULER_CHECK = "kSTMyPencilcaseV1_RulerCheck_"
        const val MYPENCILCASE_V1_TODAY_COIN_COUNT_DIC = "kSTMyPencilcaseV1_TodayUnexpiredCoinCountDic_"
        const val MYPENCILCASE_V1_ALL_COIN_COUNT_DIC = "kSTMyPencilcaseV1_AllUnexpiredCoinCountDic_"
        const val MYPENCILCASE_V1_MAC = "kSTMyPencilcaseV1_Mac_"
        const val MYPENCILCASE_V1_USED_COUNT_JSON = "kPencilcaseUsedCountJson_"
    }

    // 表面是否验证
    var surfaceCheck: Boolean
        get() {
            // With no sn there is no key to read, so the default false is returned without
            // touching storage.
            return if (sn.isNotEmpty()) {
                SpUtil.getBoolean(MYPENCILCASE_V1_SURFACE_CHECK + sn, false)
            } else {
                false
            }
        }
        set(value) {
            // Writes without the sn check the getter has, so the key is just the prefix when sn is
            // empty.
            SpUtil.setBoolean(MYPENCILCASE_V1_SURFACE_CHECK + sn, value)
        }

    // 尺子是否验证
    var rulerCheck: Boolean
        get() {
            // Same sn-keyed scheme as surfaceCheck, under the ruler prefix.
            return if (sn.isNotEmpty()) {
                SpUtil.getBoolean(MYPENCILCASE_V1_RULER_CHECK + sn, false)
            } else {
                false
            }
        }
        set(value) {
            SpUtil.setBoolean(MYPENCILCASE_V1_RULER_CHECK + sn, value)
        }

    // 金币量
    var coinCount: Int
        get() {
            // Total coin balance; 0 when sn is empty or nothing has been stored yet.
            return if (sn.isNotEmpty()) {
                SpUtil.getInt(MYPENCILCASE_V1_COIN_COUNT + sn, 0)
            } else {
                0
            }
        }
        set(value) {
            SpUtil.setInt(MYPENCILCASE_V1_COIN_COUNT + sn, value)
        }

    // 外设蓝牙 mac 地址
    var peripheralMac: String
        get() {
            // A non-empty mac field wins; otherwise the value stored for this sn is used, and an
            // empty string when neither exists.
            return if (mac != null && mac!!.isNotEmpty()) {
                mac!!
            } else if (sn.isNotEmpty()) {
                SpUtil.getString(MYPENCILCASE_V1_MAC + sn, "")
            } else {
                ""
            }
        }
        set(value) {
            // Only storage changes; the mac field is left as it is, so a non-empty mac still takes
            // precedence on read.
            SpUtil.setString(MYPENCILCASE_V1_MAC + sn, value)
        }

    // 实时计算的每日任务打卡结果数组
    var pencilcaseTodayCheckTimeArr: List<CheckModel>? = null

    // 每日任务打卡完成的任务列表
    var pencilcaseTodayCheckModels: MutableList<STPencilcaseTodayTaskModel>? = null

    // 当天新增未消耗的金币数量
    var todayUnconsumedCoinCount: Int
        get() {
            // The entry holds a count and the day it was written as yyyy-MM-dd; a count from an
            // earlier day reads as 0, so the tally resets daily without any write.
            val json = SpUtil.getString(MYPENCILCASE_V1_TODAY_COIN_COUNT_DIC + sn, "")
            if (json.isNotEmpty()) {
                val dic = ConvertUtil.jsonToObject(json)
                if (dic != null && dic.containsKey("time") && dic.containsKey("count")) {
                    val time = dic["time"]
                    val todayTime = TimeUtil.timeIntervalToTimeStr(
                        TimeUtil.getCurrentTimeSecond(), "yyyy-MM-dd"
                    )
                    if (time == todayTime) {
                        return dic["count"] as Int
                    }
                }
            }
            return 0
        }
        set(value) {
            // Adds rather than assigns: with stored {time: today, count: 3}, assigning 5 saves
            // count 8; if the stored day differs or nothing is stored, 5 is saved with today's
            // date.
            val todayTime = TimeUtil.timeIntervalToTimeStr(
                TimeUtil.getCurrentTimeSecond(), "yyyy-MM-dd"
            )
            val dic = hashMapOf<String, Any>()
            dic["count"] = value
            todayTime?.let {
                dic["time"] = it
            }
            // 如果字典已经有数据，那么增加
            val oldDicJson = SpUtil.getString(MYPENCILCASE_V1_TODAY_COIN_COUNT_DIC + sn, "")
            if (oldDicJson.isNotEmpty()) {
                val oldDic = ConvertUtil.jsonToObject(oldDicJson)
                if (oldDic != null && oldDic.containsKey("time") && oldDic.containsKey("count")) {
                    val time = oldDic["time"]
                    val oldCount = oldDic["count"] as Int
                    if (todayTime == time) {
                        // 当天的
                        val newCount = oldCount + value
                        dic["count"] = newCount
                    }
                }
            }
            val newDicJson = ConvertUtil.objectToJson(dic)
            SpUtil.setString(MYPENCILCASE_V1_TODAY_COIN_COUNT_DIC + sn, newDicJson)
            LogUtil.i("2. 今日累加，未消耗的金币数量：$newDicJson")
        }

    // 累计未消耗的金币数量
    var allUnconsumedCoinCount: Int
        get() {
            // Unlike the daily tally, the stored time is ignored here, so this count never resets
            // by date.
            val json = SpUtil.getString(MYPENCILCASE_V1_ALL_COIN_COUNT_DIC + sn, "")
            if (json.isNotEmpty()) {
                val dic = ConvertUtil.jsonToObject(json)
                if (dic != null && dic.containsKey("count")) {
                    return dic["count"] as Int
                }
            }
            return 0
        }
        set(value) {
            // Adds to any stored count whatever its day: stored 7 plus assigned 2 saves 9; time is
            // written but never read back.
            val todayTime = TimeUtil.timeIntervalToTimeStr(
                TimeUtil.getCurrentTimeSecond(), "yyyy-MM-dd"
            )
            val dic = hashMapOf<String, Any>()
            dic["count"] = value
            todayTime?.let {
                dic["time"] = it
            }
            // 如果字典已经有数据，那么增加
            val oldDicJson = SpUtil.getString(MYPENCILCASE_V1_ALL_COIN_COUNT_DIC + sn, "")
            if (oldDicJson.isNotEmpty()) {
                val oldDic = ConvertUtil.jsonToObject(oldDicJson)
                if (oldDic != null && oldDic.containsKey("count")) {
                    val oldCount = oldDic["count"] as Int
                    // 直接累加
                    val newCount = oldCount + value
                    dic["count"] = newCount
                }
            }
            val newDicJson = ConvertUtil.objectToJson(dic)
            SpUtil.setString(MYPENCILCASE_V1_ALL_COIN_COUNT_DIC + sn, newDicJson)
            LogUtil.i("1. 一直累加，未消耗的金币数量：$newDicJson")
        }

    // 添加金币
    fun addCoinCount(count: Int) {
        // Zero or negative amounts are ignored, so none of the three stores change.
        if (count <= 0) {
            return
        }
        // Example: balance 10 and count 3 gives 13; the next two assignments go through the
        // accumulating setters, so each tally grows by 3 rather than becoming 3.
        coinCount += count
        // 当天新增未消耗的金币数量
        todayUnconsumedCoinCount = count
        // 累计未消耗的金币数量
        allUnconsumedCoinCount = count
    }


    // 消耗今日数量
    fun consumeTodayCoinCount() {
        // Dropping the key makes todayUnconsumedCoinCount read 0 and lets the next addition start
        // a fresh entry.
        SpUtil.removeByKey(MYPENCILCASE_V1_TODAY_COIN_COUNT_DIC + sn)
    }

    // 消耗累计数量
    fun consumeAllCoinCount() {
        // Same for the running tally; coinCount is left untouched.
        SpUtil.removeByKey(MYPENCILCASE_V1_ALL_COIN_COUNT_DIC + sn)
    }


    var localUsedCountJsonModel: STPencilcaseUsedCountJsonModel?
        get() {
            // Returns null when nothing is stored for this sn; otherwise the stored JSON parsed
            // into STPencilcaseUsedCountJsonModel.
            val key = "$MYPENCILCASE_V1_USED_COUNT_JSON$sn"
            val json = SpUtil.getString(key, "")
            LogUtil.i("获取到本地存储的key：$key, jsonString：$json")
            if (json.isEmpty()) {
                return null
            } else {
                val model = ConvertUtil.jsonToObject(json, STPencilcaseUsedCountJsonModel::class.java)
                LogUtil.i("解析本地存储的json得到model：$model")
                return model
            }
        }
        set(value) {
            // Serialises the model as given and overwrites the entry for this sn.
            val json = ConvertUtil.objectToJson(value)
            val key = "$MYPENCILCASE_V1_USED_COUNT_JSON$sn"
            SpUtil.setString(key, json)

            LogUtil.i("存储数量json到本地key：$key, modelJson: $json")
        }


    constructor() : super()

    /**
     * Sets only sn, which is enough for every stored property to find its keys.
     */
    constructor(sn: String) : this() {
        this.sn = sn
    }

    /**
     * Copies the same fields as STMyAICardModel, which lets convert build a pencil-case view of a
     * plain device record.
     */
    constructor(device: STMyDeviceModel) : this() {
        productId = device.productId
        image = device.image
        cover = device.cover
        name = device.name
        type = device.type
        link = device.link
        taobao = device.taobao
        tmall = device.tmall
        cname = device.cname
        cid = device.cid
        sn = device.sn
        mac = device.mac
        bindTime = device.bindTime
        rid = device.rid
    }

    // 当前已连接的外设 sn 与本设备一致才算已连接
    override fun isConnected(): Boolean {
        // Only V1 pencil cases can report connected; the shared BLE options must have a non-null
        // g, state connected, and an i equal to this sn.
        if (isPencilcaseV1()){
            val manager = BleConfigBase.defaultOptions
            if (manager.g != null &&
                manager.c == BleConnectionState.connected &&
                sn == manager.i) {
                return true
            }
        }

        return false
    }

}
