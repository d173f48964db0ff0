/*
 * Sends an updated word-cut setting for one device, keyed by its rid and the given id, using the
 * API of the repository the view model supplies on each call.
 */
package com.dordeza.tuwa.ui.aicard.viewmodel

import kotlinx.coroutines.CoroutineScope

import com.dordeza.tuwa.data.bean.STAICardFunctionWordCutSettingModel
import com.dordeza.tuwa.data.bean.STMyAICardModel

class UpdateWordCutSettingLambda(private val vm: TemplateListViewModel, private val device : STMyAICardModel , private val id : Long , private val settingModel: STAICardFunctionWordCutSettingModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = with(vm) {
        val repository = getRepository()
        repository.let{
            val api = it.apiService()
            // settingModel is passed through as given, and nothing here validates it before the
            // request.
            val result = api.requestUpdateDeviceWordCutSetting(device.rid,id,settingModel)
            // The server's data is posted to errorState for observers to handle.
            this.errorState.value = result.data()

        }
    }
}
