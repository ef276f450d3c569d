/*
 * Retrofit interface with one streaming GET whose full target URL is given per call, so the body
 * is not buffered into memory.
 */
package cn.com.pelribex.queue.network.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {


    /**
     * 下载文件
     *
     * @param url 文件的链接
     */
    @Streaming
    @GET
    Observable<ResponseBody> download(
            @Url String url
    );
}
