/*
 * Any delete failure is reported as false on errorLiveData.j.
 */
package com.dordeza.tuwa.ui.baby.viewmodel

/**
 * 删除宝宝错误处理
 *
 * @param exception
 */
internal suspend fun BabyViewModel.onDeleteBabyError(exception: Exception) {
    errorLiveData.j(false)
}
