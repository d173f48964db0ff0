/*
 * Parses the body text it is given as JSON and logs the result, then returns the response
 * unchanged. A body that is not JSON only prints a stack trace.
 */
package com.dordeza.tuwa.data.http

import com.dordeza.tuwa.basic.utils.log.LogUtil

import okhttp3.Response

import org.json.JSONObject

class HandleErrorInterceptor : ResponseBodyInterceptor() {
    override fun intercept(response: Response, url: String, body: String): Response {
        var jsonObject: JSONObject? = null
        try {
            jsonObject = JSONObject(body)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (jsonObject != null) {
            LogUtil.d("------------------- jsonObject: $jsonObject")
            // A missing "code" reads as -1, so it takes this branch the same way as any value
            // other than 200.
            if (jsonObject.optInt("code", -1) != 200) {
                // error codes are not raised here; the response is passed on unchanged
                jsonObject.has("message")
            }
        }
        return response
    }
}
