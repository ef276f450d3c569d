/*
 * Sets JSON request and reply headers on each request that passes through this interceptor, then
 * hands the request on down the chain.
 */
package cn.com.pelribex.uploaddevice.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 上传设备信息的请求头: JSON
 */
public class HeaderInterceptorUploadDevice implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any value already set under the same name, so a caller's own
        // Content-Type or Accept is overridden rather than duplicated.
        Request request = chain.request().newBuilder()
                .header("Content-Type", "application/json;charset=UTF-8")
                .header("Accept", "application/json")
                .build();
        return chain.proceed(request);
    }
}
