/*
 * A firmware model callback that ignores its argument, for callers that need one.
 */
package com.dordeza.tuwa.ui.pencilcase.activity

import com.dordeza.tuwa.data.bean.STPencilcaseFirmwareModel

/**
 * 空实现的固件信息回调
 */
object NoOpFirmwareCallback: Function1<STPencilcaseFirmwareModel, Unit> {
    override fun invoke(model: STPencilcaseFirmwareModel) {
    }
}
