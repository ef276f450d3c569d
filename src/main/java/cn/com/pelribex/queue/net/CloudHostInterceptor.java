/*
 * Reads the system property anew on each request, so a changed setting applies to the next call
 * without rebuilding the OkHttp client.
 */
package cn.com.pelribex.queue.net;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 云端地址设置: 设置 queue.cloud.url (如 http://127.0.0.1:18080) 后, 每个云端请求改发到该地址, 路径和参数不变;
 * 未设置时按代码中的地址请求
 */
public class CloudHostInterceptor implements Interceptor {

    public static final String SETTING = "queue.cloud.url";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // An unset or unparsable value makes HttpUrl.parse return null, and the request passes
        // unchanged. Otherwise only scheme, host and port are swapped. A setting with no port gets
        // the scheme's default, 80 for http.
        HttpUrl cloud = HttpUrl.parse(System.getProperty(SETTING, ""));
        if (cloud != null) {
            HttpUrl url = request.url().newBuilder().scheme(cloud.scheme()).host(cloud.host()).port(cloud.port()).build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
