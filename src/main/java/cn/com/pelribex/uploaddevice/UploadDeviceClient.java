/*
 * Builds one shared Retrofit client for the device-upload endpoint and uses it to post device
 * details, reporting each outcome to a listener. The constructor reads the static base URL once,
 * builds an OkHttp client with the shared timeout and three interceptors, and creates the service
 * proxy from it. getInstance runs that constructor lazily on first use. upload then sends a
 * request through that proxy and maps either the response code or an error onto the listener's two
 * callbacks.
 */
package cn.com.pelribex.uploaddevice;

import okhttp3.logging.HttpLoggingInterceptor;

import cn.com.pelribex.queue.net.CloudHostInterceptor;

import cn.com.pelribex.uploaddevice.bean.SavePadDataRequest;
import cn.com.pelribex.uploaddevice.bean.SavePadDataResponse;
import cn.com.pelribex.uploaddevice.interceptor.HeaderInterceptorUploadDevice;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class UploadDeviceClient {

    Retrofit mRetrofit;
    private UploadDeviceService mService;
    /**
     * Seconds, applied to connect, read and write alike; it is read only while the constructor
     * builds the client, so a later change has no effect on it.
     */
    int timeout = 30;
    /**
     * Read once by the constructor, so a value set through setBaseUrl takes effect only if it is
     * set before the first getInstance call.
     */
    public static String baseUrl = "https://device-upload.example";

    private UploadDeviceClient() {
        OkHttpClient.Builder builder = getBuilder();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .build();
        mService = mRetrofit.create(UploadDeviceService.class);

    }

    private OkHttpClient.Builder getBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS);
        // Interceptors run in the order added, so the logging interceptor sees each request before the
        // upload-device header interceptor does.
        builder.addInterceptor(new CloudHostInterceptor());
        builder.addInterceptor(new HttpLoggingInterceptor());
        builder.addInterceptor(new HeaderInterceptorUploadDevice());
        return builder;
    }

    private static UploadDeviceClient mInstance;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building a client.
     */
    public static UploadDeviceClient getInstance() {
        if (mInstance == null) {
            synchronized (UploadDeviceClient.class) {
                if (mInstance == null) {
                    mInstance = new UploadDeviceClient();
                }
            }
        }
        return mInstance;
    }

    private <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public UploadDeviceService getService() {
        return mService;
    }

    /**
     * Writes only the shared static field; the Retrofit instance already built keeps the URL it
     * was created with.
     */
    public void setBaseUrl(String baseUrl) {
        UploadDeviceClient.baseUrl = baseUrl;
    }


    public void upload(SavePadDataRequest request, UploadDeviceListener listener) {
        // subscribe on the io scheduler, deliver results on the main thread
        getService().savePadData(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<SavePadDataResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SavePadDataResponse savePadDataResponse) {
                        // With a null listener the result is dropped.
                        if (listener != null) {
                            // The code is compared as a string, so anything other than exactly
                            // "200", including a null code, goes to the failure branch with the
                            // response's data as the message.
                            if ("200".equals(savePadDataResponse.getCode())) {
                                listener.onUploadDeviceOk("上传设备信息成功");
                            } else {
                                listener.onUploadDeviceFailed(savePadDataResponse.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            // Network, HTTP status and parsing failures arrive here; the text
                            // passed on is the throwable's message, which may be null.
                            listener.onUploadDeviceFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
