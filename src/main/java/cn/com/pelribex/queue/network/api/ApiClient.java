/*
 * Builds a Retrofit client for the queue API whose calls return RxJava 2 Observables and whose
 * JSON is converted with Gson. Each instance creates its own OkHttpClient, so the ProgressListener
 * given to one ApiClient is bound to that client's AuthInterceptor.
 */
package cn.com.pelribex.queue.network.api;

import com.orhanobut.logger.Logger;

import cn.com.pelribex.queue.net.CloudHostInterceptor;
import cn.com.pelribex.queue.progress.AuthInterceptor;
import cn.com.pelribex.queue.progress.ProgressListener;

import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private ApiService api;

    public ApiClient(ProgressListener progressListener) {
        //添加一个log拦截器,只打印json格式的log
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                //打印retrofit日志
                try {
                    JsonParser jsonParser = new JsonParser();
                    jsonParser.parse(message);
                    Logger.json(message);

                } catch (JsonSyntaxException e) {
                }
            }
        });
        // HEADERS level logs request and response lines and headers but no bodies.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        AuthInterceptor mAuthInterceptor = new AuthInterceptor(progressListener);
        // Application interceptors run in the order added: CloudHostInterceptor runs first, so the
        // logger and AuthInterceptor see the request after it has run.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().
                addInterceptor(new CloudHostInterceptor()).addInterceptor(httpLoggingInterceptor).addInterceptor(mAuthInterceptor).build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://service-api.example:666/api/queue/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
        api = retrofit.create(ApiService.class);

    }

    public ApiService getApi() {
        return api;
    }
}
