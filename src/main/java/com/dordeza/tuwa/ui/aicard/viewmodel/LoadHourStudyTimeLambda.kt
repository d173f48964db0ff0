package com.dordeza.tuwa.ui.aicard.viewmodel

import com.dordeza.tuwa.data.bean.STMyAICardModel

private suspend fun CardDetailViewModel.loadHourStudyTime(dev: STMyAICardModel, startTime : Long) {
        val repository = getRepository()
        repository.let{
            val api = it.apiService()
            // Integer division truncates, so a startTime of 90500 is sent as 90.
            val result = api.requestHourStudyTimeLength(dev.rid, startTime/1000)
            this.errorListener.value = result.data()

        }
    }
