/*
 * Logs in with the phone number and SMS code, logs the returned data, stores it as the current
 * user and passes the result of that store call on to resendFlag.
 */
package com.dordeza.tuwa.ui.login.viewmodel

import com.dordeza.tuwa.basic.utils.STUserUtil
import com.dordeza.tuwa.basic.utils.log.LogUtil
import kotlinx.coroutines.CoroutineScope

internal class SmsLoginTask(
    private val viewModel: LoginViewModel,
    private val phone: String,
    private val msgCode: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val tickerLazy = viewModel.tickerLazy.value
        val bean = tickerLazy.apiService().requestLoginBySms(phone, msgCode)
        val model = bean.data()
        LogUtil.d("用户登录成功：$model")
        // resendFlag receives whatever setUser returns; no response code is compared first.
        viewModel.resendFlag.j(STUserUtil.setUser(model))
    }
}
