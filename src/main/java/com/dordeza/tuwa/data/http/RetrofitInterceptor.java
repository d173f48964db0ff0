/*
 * Passes every OkHttp request through the chain to RetrofitClient.authorizeChain and returns
 * whatever response it produces.
 */
package com.dordeza.tuwa.data.http;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class RetrofitInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain it) {
        return RetrofitClient.authorizeChain(it);
    }
}
