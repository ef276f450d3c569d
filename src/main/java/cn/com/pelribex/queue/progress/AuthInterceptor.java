/*
 * Wraps each response body so that reading it reports progress to one listener shared by all
 * responses of this client.
 */
package cn.com.pelribex.queue.progress;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 下载进度: 返回数据经 ProgressResponseBody 读取, 读取进度报给 listener
 */
public class AuthInterceptor implements Interceptor {

    private final ProgressListener listener;

    public AuthInterceptor(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The body is wrapped after the call returns, so progress is reported as the caller reads
        // the body, not while intercept runs.
        Response response = chain.proceed(chain.request());
        return response.newBuilder().body(new ProgressResponseBody(response.body(), listener)).build();
    }
}
