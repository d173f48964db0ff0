/*
 * Deletes the baby by id and passes errorLiveData.j true only for response code 200.
 */
package com.dordeza.tuwa.ui.baby.viewmodel

/**
 * 删除宝宝
 *
 * @param id
 */
internal suspend fun BabyViewModel.deleteBabyRequest(id: Int) {
    lazyBabyDefault.value.apiService().requestDeleteBabyInfo(id)
        .let { bean ->
            errorLiveData.j(bean.code() == 200)
        }
}
