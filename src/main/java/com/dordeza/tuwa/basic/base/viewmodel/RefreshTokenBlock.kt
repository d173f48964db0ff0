/*
 * Requests a new token through lazySecond. If the response map holds a non-empty token, it is
 * saved on the stored user; expired is only logged.
 */
package com.dordeza.tuwa.basic.base.viewmodel

import com.dordeza.tuwa.basic.utils.STUserUtil
import com.dordeza.tuwa.basic.utils.log.LogUtil
import java.math.BigDecimal

suspend fun DeviceViewModel.refreshToken() {
    val response = lazySecond.value.apiService().requestRefreshToken()
    val data = response.data()
    if (data.containsKey("token")) {
        val newToken = data["token"] as String
        // Throws if expired is absent or not a Double, before the token is saved.
        val newExpired = BigDecimal.valueOf(data["expired"] as Double)
        LogUtil.d("刷新token成功, expired = $newExpired")
        if (newToken.isNotEmpty()) {
            val user = STUserUtil.user()
            user.token = newToken
            STUserUtil.setUser(user)
        }
    }
}
