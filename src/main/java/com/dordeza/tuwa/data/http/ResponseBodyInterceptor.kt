/*
 * Base for OkHttp interceptors that need the response text. The whole body is buffered, decoded to
 * a string and passed to the subclass, and the response the subclass returns continues up the
 * chain.
 */
package com.dordeza.tuwa.data.http

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Reads each response body as text and hands it, with the request's URL, to intercept(response,
 * url, body). The body is read through a peek, so the response passed on still holds it whole.
 */
abstract class ResponseBodyInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // Long.MAX_VALUE sets no size limit, so a large body is held in memory in full.
        val body = response.peekBody(Long.MAX_VALUE).string()
        return intercept(response, request.url.toString(), body)
    }

    abstract fun intercept(response: Response, url: String, body: String): Response
}
