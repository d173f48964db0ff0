/*
 * Adapts a Kotlin function to the BLE result callback interface: onResult passes success and error
 * unchanged to the wrapped function, and no other members are overridden.
 */
package com.dordeza.tuwa.ui.pencilcase.manager

import com.dordeza.tuwa.basic.starotble.BleEventListener
import com.dordeza.tuwa.basic.starotble.BleResultCallback
import com.dordeza.tuwa.basic.starotble.ProgressMarker
import bleerror.BleErrorInfo

class ResultForwarder(
    val callback: (success: Boolean, err: BleErrorInfo?) -> Unit,
) : BleResultCallback, ProgressMarker, BleEventListener {
    override fun onResult(success: Boolean, err: BleErrorInfo?) {
        callback(success, err)
    }
}
