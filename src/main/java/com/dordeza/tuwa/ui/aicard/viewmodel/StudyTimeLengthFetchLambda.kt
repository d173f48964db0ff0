package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STMyAICardModel

/** type=1 学习时长。结果回写 loadingState。 */
suspend fun CardDetailViewModel.StudyTimeLengthFetchLambda(device: STMyAICardModel) {
    // Only type 1 is requested, and its result goes to loadingState.
    val bean = getRepository().apiService().requestStudyTimeLength(device.getRid(), 1, null)
    loadingState.j(bean.data())
}
