/*
 * Wraps each server reply, and code() and data() both throw ApiException unless the code is 200. A
 * null message is passed on as an empty string.
 */
package com.dordeza.tuwa.data.http

class BaseBean<T>(private val code: Int, private val data: T, private val message: String?) {

    fun code() :Int {
        if (code != 200) {
            throw ApiException(code, message ?: "")
        }
        return code
    }

    fun data(): T {
        if (code != 200) {
            throw ApiException(code, message ?: "")
        }
        return data
    }
}
