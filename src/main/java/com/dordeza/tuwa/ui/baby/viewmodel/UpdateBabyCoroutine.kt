/*
 * Sends the baby's id and edited fields to the update request and passes loadingLiveData.j true
 * only when the response code is 200.
 */
package com.dordeza.tuwa.ui.baby.viewmodel

import com.dordeza.tuwa.data.bean.STBabyModel

/**
 * 更新宝宝信息
 *
 * @param baby
 */
internal suspend fun BabyViewModel.updateBabyRequest(baby: STBabyModel) {
    lazyBabyDefault.value.apiService().requestUpdateBabyInfo(
        baby.id,
        baby.grade,
        baby.gender,
        baby.year,
        baby.month,
        baby.nickname,
        baby.testingCovidUrl
    ).let {
        loadingLiveData.j(it.code() == 200)
    }
}
