/*
 * Asks the server to push one function to the device, then reports success to errorState's j as a
 * Boolean.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STMyAICardModel
import kotlinx.coroutines.CoroutineScope

class PushFunctionToDeviceCoroutine(private val vm: TemplateViewModel, private val device: STMyAICardModel, private val functionId: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = with(vm) {
    this.getRepository().apiService().requestPushFunctionToDevice(device.rid, functionId).let {
        // The reply is not unwrapped with data(); only status code 200 counts as true, so a 201 or
        // 204 gives false.
        this.errorState.j(it.code() == 200)
    }
}
}
