/*
 * Serves the baby screens. It holds g0_2 holders for loading, success, error, device and bind
 * events, builds a signed bind request, launches baby deletion and checks a baby's fields before
 * saving. Each request goes through launch, which pairs a request block with an error block.
 */
package com.dordeza.tuwa.ui.baby.viewmodel

import androidx.lifecycle.g0_2
import com.dordeza.tuwa.basic.base.viewmodel.BaseViewModel
import com.dordeza.tuwa.basic.utils.STUtil
import com.dordeza.tuwa.basic.utils.VerifyUtil
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.data.bean.STBabyModel
import com.dordeza.tuwa.data.bean.STMyDeviceModel

class BabyViewModel : BaseViewModel() {

    val lazyBabyDefault = lazy {
        RepositoryProvider()
    }


    var myDevice: STMyDeviceModel? = null


    val loadingLiveData = g0_2<Boolean>()
    val loadingResult = loadingLiveData

    val successLiveData = g0_2<Any?>()
    val successResult = successLiveData

    val errorLiveData = g0_2<Any?>()
    /**
     * errorResult and deleteResult are the same object as errorLiveData, so observers of either
     * one see both delete outcomes and errors.
     */
    val errorResult = errorLiveData
    val deleteResult = errorLiveData

    val deviceLiveData = g0_2<Any?>()


    val bindLiveData = g0_2<Any?>()

    /**
     * When code is empty, a fresh 6-character value from STUtil.random becomes ra. Otherwise the
     * caller's code is reused, so code "A1B2C3" gives ra "A1B2C3".
     */
    fun bindDevice(
        productId: Int,
        deviceId: Int,
        sn: String,
        mac: String,
        code: String = ""
    ) {
        /**
         * 随机字符串生成
         */
        val ra = if (code.isEmpty()) STUtil.random(6) else code

        // info joins sn, a slash, a fixed literal and ra, with no separator between the literal
        // and ra.
        val info = sn + "/" + "YOUR_BIND_SALT" + ra

        // The sign is hashed twice: STUtil.MD5 of info, then that hash plus a fixed suffix goes
        // through STUtil.MD5 again. ra is sent with sign.
        val sign = STUtil.MD5(STUtil.MD5(info) + "/YOUR_SIGN_SALT")
        launch(
            { bindDeviceRequest(
                productId,
                deviceId,
                sn,
                mac,
                ra,
                sign
            ) },
            { onBindDeviceError(it) }
        )
    }

    fun deleteBaby(id: Int) {
        launch({ deleteBabyRequest(id) }, { onDeleteBabyError(it) })
    }

    /**
     * Checks run in order and stop at the first failure with a toast. A nickname of only spaces
     * passes isEmpty but fails after trim. A 0 in gender, year, month or grade counts as not
     * chosen.
     */
    fun checkBabyInput(baby: STBabyModel): Boolean {
        if (baby.nickname.isEmpty()) {
            STHUD.showToast("请输入宝贝昵称")
            return false
        }

        val nickname = baby.nickname
        val name = nickname.trim()
        if (VerifyUtil.isIncludeSpecialCharacters(nickname) || VerifyUtil.isBeyondNumberOfMaxInput(nickname) || name.isEmpty()) {
            STHUD.showToast("请输入有效的宝贝昵称")
            return false
        }

        if (baby.gender == 0) {
            STHUD.showToast("请选择宝贝性别")
            return false
        }

        if (baby.year == 0 || baby.month == 0) {
            STHUD.showToast("请选择宝贝出生年月")
            return false
        }

        if (baby.grade == 0) {
            STHUD.showToast("请选择宝贝年级")
            return false
        }
        return true
    }
}
