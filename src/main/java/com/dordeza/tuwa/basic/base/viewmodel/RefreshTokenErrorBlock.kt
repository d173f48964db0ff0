/*
 * Logs a failed token refresh and changes no state.
 */
package com.dordeza.tuwa.basic.base.viewmodel

import com.dordeza.tuwa.basic.utils.log.LogUtil

suspend fun refreshTokenError(err: Exception) {
    LogUtil.d("刷新token失败：$err")
}
