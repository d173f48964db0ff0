/*
 * Sends the baby's fields to the add-baby request and passes successLiveData.j true only when the
 * response code is 200.
 */
package com.dordeza.tuwa.ui.baby.viewmodel

import com.dordeza.tuwa.data.bean.STBabyModel

/**
 * 添加宝宝
 *
 * @param baby
 */
internal suspend fun BabyViewModel.addBabyRequest(baby: STBabyModel) {
    lazyBabyDefault.value.apiService().requestAddBabyInfo(
        baby.grade, baby.gender, baby.year, baby.month, baby.nickname, baby.testingCovidUrl
    ).let { bean ->
        successLiveData.j(bean.code() == 200)
    }
}
