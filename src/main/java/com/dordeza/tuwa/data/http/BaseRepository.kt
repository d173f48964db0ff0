/*
 * Gives subclass repositories the shared Api instance held by RetrofitClient.
 */
package com.dordeza.tuwa.data.http

open class BaseRepository {
    fun apiService(): Api = RetrofitClient.apiService
}
