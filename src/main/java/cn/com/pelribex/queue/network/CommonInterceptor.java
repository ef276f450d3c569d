/*
 * Stamps three headers onto every request of the OkHttp client it is added to, reading the stored
 * values anew at each call.
 */
package cn.com.pelribex.queue.network;

import cn.com.pelribex.queue.util.PreferenceStore;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 公共请求头: 商户分片键、产品编码和版本 (同 NetworkManager 的分片请求)
 */
public class CommonInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any value of the same name already on the request, so these override a
        // caller's own.
        Request request = chain.request().newBuilder()
                .header("Tcsl-Shardingkey", PreferenceStore.getMcId())
                .header("Tcsl-ProductCode", "40000")
                .header("Tcsl-productVersion", PreferenceStore.getAppVersionName())
                .build();
        return chain.proceed(request);
    }
}
