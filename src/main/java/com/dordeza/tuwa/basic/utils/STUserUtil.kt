/*
 * Keeps the logged-in user, the selected device serial and the selected baby in memory, backed by
 * persistent storage. The user row lives in a LitePal table, while the serial and the baby, as
 * JSON, live in SpUtil under the two key constants. Each getter checks its in-memory field first
 * and falls back to storage, and each setter writes storage before the field so the two agree. The
 * field getters all go through user(), so they read a blank STUserModel when no user row exists,
 * and setUser(null) also clears the current baby.
 */
package com.dordeza.tuwa.basic.utils

import com.dordeza.tuwa.basic.utils.log.LogUtil
import com.dordeza.tuwa.data.bean.STBabyModel
import com.dordeza.tuwa.data.db.STUserModel
import org.litepal.LitePal

object STUserUtil {
    /**
     * Cached user row; it stays null until user() finds a row or setUser saves one.
     */
    private var _userModel: STUserModel? = null
    /// 当前正在绑定的设备, 快捷访问
    private var _curDeviceSN: String? = null
    private const val ST_CURRENT_DEVICE_SN = "kSTCurrentDeviceSNSelected"


    /// 当前宝贝, 快捷访问
    private var _babyModel: STBabyModel? = null
    private const val ST_CURRENT_BABY_MODEL = "kSTCurrentBabyModelSelected"

    fun getBindCode(): String {
        return user().bindCode
    }

    fun getIcon(): String {
        return user().icon
    }

    fun getPhone(): String {
        return user().phone
    }

    fun getToken(): String {
        return user().token
    }

    fun getUserId(): String {
        return user().userId
    }

    fun getUsername(): String {
        return user().username
    }

    /**
     * 返回当前正在绑定的设备的SN
     * */
    fun curDeviceSN() : String? {
        // The let block returns from the function, so the elvis branch runs only when no serial is
        // cached. The stored value is read on every such call and is not copied into the field,
        // and an empty stored string counts as no device.
        _curDeviceSN?.let {
            return it
        } ?: let {
            val sn = SpUtil.getString(ST_CURRENT_DEVICE_SN)
            return if(sn.isEmpty()) {
                null
            }else {
                sn
            }
        }
    }

    /**
     * A null serial removes the key instead of storing a value, so curDeviceSN then reads the
     * empty default and returns null.
     */
    fun setCurDeviceSN(sn: String?) {
        if (sn != null) {
            SpUtil.setString(ST_CURRENT_DEVICE_SN, sn)
        }else{
            SpUtil.removeByKey(ST_CURRENT_DEVICE_SN)
        }
        _curDeviceSN = sn
    }

    /**
      * 返回当前正在使用的宝贝信息
     * */
    fun currentBaby(): STBabyModel? {
        // Unlike curDeviceSN, a parsed model is cached in _babyModel, so the JSON is parsed at
        // most once until setCurrentBaby replaces it.
        _babyModel?.let {
            return it
        } ?: let {
            val babyInfo = SpUtil.getString(ST_CURRENT_BABY_MODEL)
            LogUtil.i("获取到本地存储baby Model：$babyInfo")
            return if (babyInfo.isEmpty()) {
                null
            } else {
                _babyModel = ConvertUtil.jsonToObject(babyInfo, STBabyModel::class.java)
                LogUtil.i("解析本地存储的json得到baby model：$_babyModel")
                _babyModel
            }
        }
    }

    fun setCurrentBaby(baby: STBabyModel?) {
        if (baby == null) {
            SpUtil.removeByKey(ST_CURRENT_BABY_MODEL)
        } else {
            // 将宝贝信息存至本地, 使得持久化
            SpUtil.setString(ST_CURRENT_BABY_MODEL, ConvertUtil.objectToJson(baby))
        }
        _babyModel = baby
    }

    /**
     * Returns true after a clear. Otherwise it returns what LitePal save() reports and caches the
     * user only when the save succeeded, so a failed save keeps the previous user.
     */
    fun setUser(user: STUserModel?): Boolean {
        // The row is deleted only when a user is cached in _userModel; a row that sits in the
        // table but was never loaded stays.
        if (user == null) {
            /// 清除用户信息
              _userModel?.delete()
            _userModel = null
            // 清除当前baby
            setCurrentBaby(null)
            return true
        } else {
            /// 更新或创建该用户信息
            val flag = user.save()
            if (flag) {
                _userModel = user
            }
            return flag
        }
    }

    /// 用户信息存储在 sqlite 表中
    fun user(): STUserModel {
        _userModel?.let {
            return it
        }
        // Takes the first STUserModel row. An empty table leaves the cache null, so the query
        // repeats on the next call and a new blank STUserModel is returned each time.
        val userInfo = LitePal.findFirst(STUserModel::class.java)
        _userModel = userInfo
        if (userInfo != null) {
            LogUtil.d(userInfo.toString())
            return _userModel as STUserModel
        }
        return STUserModel()
    }
}
