/*
 * Posts the device model, an app value and the serial number as JSON to BuildConfig.SnUrl and
 * reports the result to an UpdateListener. A single lazily created instance holds one OkHttpClient
 * with 30-second timeouts and a Base64Interceptor. The call is enqueued, so upload returns at
 * once, and the listener runs later on an OkHttp worker thread rather than the caller's. Success
 * needs HTTP 200, a non-empty body and a returnCode of 1; anything else reaches onUploadFailed.
 */
package cn.com.pelribex.sun;

import android.text.TextUtils;
import android.util.Log;

import cn.com.pelribex.sun.bean.SunMiBean;
import cn.com.pelribex.sun.bean.SunRequest;
import cn.com.pelribex.sun.interceptor.Base64Interceptor;

import com.google.a.a.a.a.a.a_2;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 上传SN
 */
public class SnClient {

    public static final MediaType JSON
            = MediaType.parse("application/json; charset=utf-8");
    public static final String POST = "POST";
    /**
     * Fields initialize in textual order, so timeout must stay above client; placed below it,
     * getBuilder would read 0, which OkHttp treats as no timeout.
     */
    int timeout = 30;
    private final OkHttpClient client = getBuilder().build();

    private SnClient() {
    }

    private OkHttpClient.Builder getBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS);

        builder.addInterceptor(new Base64Interceptor());
        return builder;
    }

    private static SnClient mInstance;

    public static SnClient getInstance() {
        // The outer check skips locking once the instance exists; the inner one stops two threads
        // that both saw null from each creating an instance.
        if (mInstance==null){
            synchronized (SnClient.class){
                if (mInstance==null){
                    mInstance  = new SnClient();
                }
            }
        }
        return mInstance;
    }

    public void upload(SunMiBean bean, final UpdateListener listener) {
        SunRequest request = new SunRequest();
        request.setModel(SunMiUtils.getModel());
        request.setApp(bean.getApp());
        request.setSn(SunMiUtils.getSN());

        JSONObject json = new JSONObject();
        try {
            json.put("model", SunMiUtils.getModel());
            json.put("app", bean.getApp());
            json.put("sn", SunMiUtils.getSN());
        } catch (JSONException e) {
            a_2.a(e);
        }
        String jsonString = json.toString();

        RequestBody body = RequestBody.create(SnClient.JSON, jsonString);
        Request okRequest = new Request.Builder()
                .url(BuildConfig.SnUrl)
                .post(body)
                .build();

        client.newCall(okRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Without a listener the result is discarded, here and in onResponse.
                if (listener != null) {
                    listener.onUploadFailed(e.getLocalizedMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (listener != null) {
                    try {
                        // A non-200 reply is reported as code and message, for example "404:Not
                        // Found".
                        if(response.code() == 200) {
                            // string() reads and consumes the whole body, so it can be read only
                            // once.
                            String content = response.body().string();//原文
                            if (!TextUtils.isEmpty(content)) {
                                Log.d("SnClient:返回数据", content);
                                JSONObject jsonObject = new JSONObject(content);
                                // A missing returnCode or errorText key throws JSONException,
                                // which the catch below turns into onUploadFailed with the
                                // exception's message.
                                int returnCode = jsonObject.getInt("returnCode");
                                if (returnCode == 1) {
                                    // The serial reported is read again from the device, not taken
                                    // from the reply.
                                    listener.onUploadOk(SunMiUtils.getSN());
                                } else {
                                    String errorText = jsonObject.getString("errorText");
                                    listener.onUploadFailed(errorText);
                                }
                            } else {
                                listener.onUploadFailed("返回空数据");
                            }
                        } else {
                            listener.onUploadFailed(response.code() + ":" + response.message());
                        }
                    } catch (Exception e) {
                        a_2.a(e);
                        listener.onUploadFailed(e.getLocalizedMessage());
                    }
                }
            }
        });

    }
}
