/*
 * Supplies one cached Retrofit Api instance built on an OkHttp client with fixed timeouts and two
 * interceptors, and rebuilds it when the configured address changes. authorizeChain adds the saved
 * token to a request.
 */
package com.dordeza.tuwa.data.http

import com.dordeza.tuwa.basic.utils.STUserUtil
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit service of Api. The backend's address is a setting: the system property
 * tuwa.base.url, else the environment variable TUWA_BASE_URL (e.g. http://127.0.0.1:8080/). The
 * service is built again when the setting changes.
 */
object RetrofitClient {

    const val BASE_URL_PROPERTY = "tuwa.base.url"

    private var service: Api? = null
    private var serviceUrl: String? = null

    /**
     * The setting is read on every access, so a missing setting throws IllegalStateException each
     * time apiService is used.
     */
    val baseUrl: String
        get() = System.getProperty(BASE_URL_PROPERTY) ?: System.getenv("TUWA_BASE_URL")
            ?: throw IllegalStateException("未设置服务器地址 ($BASE_URL_PROPERTY)")

    val apiService: Api
        /**
         * Synchronized so that two threads can't build the service at once or see service and
         * serviceUrl out of step.
         */
        @Synchronized get() {
            val url = baseUrl
            // After the setting changes to a new address, the next access builds a fresh client
            // and service. Retrofit throws if the address path does not end with "/".
            if (service == null || url != serviceUrl) {
                val client = OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(RetrofitInterceptor())
                    .addInterceptor(HandleErrorInterceptor())
                    .build()
                service = Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(Api::class.java)
                serviceUrl = url
            }
            return service!!
        }

    /**
     * Sends the request with the saved user's token in the Authorization header; without a saved
     * token the request goes as it is.
     */
    @JvmStatic
    fun authorizeChain(chain: Interceptor.Chain): Response {
        val token = STUserUtil.getToken()
        val request = chain.request()
        if (token.isEmpty()) {
            return chain.proceed(request)
        }
        // The token is sent exactly as stored, with no scheme prefix added, and header replaces
        // any Authorization header already on the request.
        return chain.proceed(request.newBuilder().header("Authorization", token).build())
    }
}
