/*
 * Logs a photo selection error with the exception appended and shows a retry toast, as a single
 * shared instance.
 */
package com.dordeza.tuwa.ui.feedback.activity

import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.basic.utils.log.LogUtil
import strings.StringFormatter

object PhotoErrorCallback : Function1<Exception, Unit> {
    override fun invoke(error: Exception) {
        LogUtil.i(StringFormatter.appendException(error, StringBuilder("选择照片发生错误：")))
        STHUD.showToast("选择照片发生错误，请重试")
    }
}
