/*
 * Reports any add-baby failure to successLiveData.j as false.
 */
package com.dordeza.tuwa.ui.baby.viewmodel

/**
 * 添加宝宝错误处理
 *
 * @param exception
 */
internal suspend fun BabyViewModel.onAddBabyError(exception: Exception) {
    successLiveData.j(false)
}
