/*
 * Base ViewModel whose launch runs a block in viewModelScope and handles any Exception it throws
 * in one place. Cancellation goes only to the cancel callback. Any other failure hides loading,
 * picks a toast and a log by exception type, then reaches the error callback. An ApiException with
 * code 401 sets tokenExpired, which BaseViewModelFragment observes to log the user out.
 * launchRequest and request are shorthands that keep the toast on.
 */
package com.dordeza.tuwa.basic.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.dordeza.tuwa.basic.utils.hud.STHUD
import com.dordeza.tuwa.basic.utils.log.LogUtil
import com.dordeza.tuwa.data.http.ApiException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.HttpException

open class BaseViewModel : ViewModel() {
    /**
     * Starts false so an observer's first delivery does not trigger a logout.
     */
    val tokenExpired = MutableLiveData<Boolean>().apply { value = false }

    fun launch(
        block: suspend CoroutineScope.() -> Unit,
        error: (suspend (Exception) -> Unit)? = null,
        cancel: (suspend (Exception) -> Unit)? = null,
        showErrorToast: Boolean = true
    ): Job {
        // Runs on viewModelScope's main dispatcher, so the catch below may set LiveData values
        // directly. The job is cancelled when the ViewModel is cleared.
        return viewModelScope.launch {
            try {
                block()
            } catch (e: Exception) {
                STHUD.hideLoading()
                when (e) {
                    is CancellationException ->
                        cancel?.invoke(e)

                    else -> {
                        LogUtil.d("---- ❌❌请求失败 统一处理err ： $e")
                        // 无错误信息时跳过提示和日志，但仍回调 error
                        run {
                            when (e) {
                                is ApiException -> {
                                    if (showErrorToast) {
                                        STHUD.showToast(e.message)
                                    }
                                    // Checked regardless of showErrorToast, so a silent request
                                    // can still end the session.
                                    if (e.code == 401) {
                                        tokenExpired.value = true
                                    }
                                }

                                is ConnectException, is SocketTimeoutException,
                                is UnknownHostException, is HttpException -> {
                                    if (showErrorToast) {
                                        STHUD.showToast("网络请求失败")
                                    }
                                    LogUtil.e("网络请求失败：${e.message}")
                                }

                                is JsonParseException -> {
                                    if (showErrorToast) {
                                        STHUD.showToast("数据解析错误")
                                    }
                                    LogUtil.e("数据解析错误：${e.message}")
                                }

                                else -> {
                                    if (showErrorToast) {
                                        STHUD.showToast(e.message ?: return@run)
                                    }
                                    LogUtil.d("其他错误：${e.message}")
                                }
                            }
                        }
                        error?.invoke(e)
                    }
                }
            }
        }
    }
}

/**
 * launch under the name request screens use: block runs in viewModelScope, failures go to error.
 */
fun BaseViewModel.launchRequest(
    block: suspend CoroutineScope.() -> Unit,
    error: (suspend (Exception) -> Unit)? = null
): Job = launch(block, error)

/** Same as launchRequest. */
fun BaseViewModel.request(
    block: suspend CoroutineScope.() -> Unit,
    error: (suspend (Exception) -> Unit)? = null
): Job = launch(block, error)
