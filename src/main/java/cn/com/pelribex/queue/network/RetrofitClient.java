/*
 * Builds, once per process, the ApiService that these network calls go through. It uses an OkHttp
 * client with three application interceptors and 10-second connect, write and read timeouts, plus
 * a custom converter factory for bodies and the RxJava 2 call adapter so that endpoints return
 * Observables.
 */
package cn.com.pelribex.queue.network;

import cn.com.pelribex.queue.bluetooth.TimeUtils;
import cn.com.pelribex.queue.crypto.RsaEncryptor;
import cn.com.pelribex.queue.net.CloudHostInterceptor;
import cn.com.pelribex.queue.util.PreferenceStore;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitClient {
    private static RetrofitClient instance;
    private ApiService api;

    private RetrofitClient() {
        // Application interceptors run in the order they are added, so SignInterceptor sees each
        // request after the other two have handled it.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new CloudHostInterceptor())
                .addInterceptor(new CommonInterceptor())
                .addInterceptor(new SignInterceptor())
                .connectTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                .writeTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://o2oapi.example/")
                .addConverterFactory(new DataConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
        api = retrofit.create(ApiService.class);
    }

    public static RetrofitClient getInstance() {
        // The unlocked first check avoids locking once the instance exists; the second check
        // inside the lock stops two racing first calls from both building a client.
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    public ApiService getApi() {
        return api;
    }

    private class SignInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            // Appending the current time in milliseconds makes the value differ per request; it is
            // then RSA-encrypted with the stored public key and turned into text for the tcslKey
            // header.
            String key = "ezBGRjFDNDU3LUZCMUMtNA==" + '_' + System.currentTimeMillis();
            String encryptedKey = key;
            try {
                byte[] secretKey = RsaEncryptor.encrypt(key.getBytes(), PreferenceStore.getRsaPub());
                encryptedKey = TimeUtils.bytesToString(secretKey);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Request request = chain.request().newBuilder()
                    .addHeader("tcslKey", encryptedKey)
                    .build();
            return chain.proceed(request);
        }
    }
}
