/*
 * Sends app requests over one shared OkHttp client and turns their outcomes into callbacks.
 * executeRequest checks connectivity and serializes the request to JSON. It puts the JSON in a
 * form field named data, and for every URL except the login one it encodes that data and adds a
 * tcslKey header before enqueueing. ResponseCallback carries the result back as a task posted to a
 * Handler on the calling thread's looper. sendRequest layers NetworkCallback on top: codes -1, 0
 * and -2 go to showError, and everything else, including -3 and HTTP status codes, goes to
 * onFailed.
 */
package cn.com.pelribex.queue.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import cn.com.pelribex.queue.activities.QueueApplication;
import cn.com.pelribex.queue.beans.BaseRequest;
import cn.com.pelribex.queue.beans.BaseResponse;
import cn.com.pelribex.queue.beans.request.LoginRequest;
import cn.com.pelribex.queue.bluetooth.TimeUtils;
import cn.com.pelribex.queue.crypto.RsaEncryptor;
import cn.com.pelribex.queue.util.AppLogger;
import cn.com.pelribex.queue.util.JsonUtils;
import cn.com.pelribex.queue.util.PreferenceStore;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 网络处理类
 */
public class NetworkManager {

    private static NetworkManager instance;

    private final OkHttpClient httpClient;

    private NetworkManager() {
        //初始化okhttp
        OkHttpClient.Builder clientBuild = new OkHttpClient.Builder();

        // Each phase times out after 15 s; a timeout raised as SocketTimeoutException reaches
        // listeners as code -1 through TimeoutTask.
        clientBuild.connectTimeout(15000L, TimeUnit.MILLISECONDS);
        clientBuild.writeTimeout(15000L, TimeUnit.MILLISECONDS);
        clientBuild.readTimeout(15000L, TimeUnit.MILLISECONDS);
        clientBuild.addInterceptor(new CloudHostInterceptor());

        this.httpClient = clientBuild.build();
    }

    /**
     * The class lock is taken only while instance is still null, so later calls return without
     * synchronizing.
     */
    public static final NetworkManager getInstance() {
        if (instance == null) {
            synchronized (NetworkManager.class) {
                if (instance == null) {
                    instance = new NetworkManager();
                }
            }
        }
        return instance;
    }

    /**
     * 请求服务器,并处理结果
     *
     * @param baseRequest    baseRequest
     * @param networkCallback networkCallback
     */
    public void sendRequest(String url, BaseRequest baseRequest, final NetworkCallback networkCallback) {
        // Example: a 200 reply parsed with returnCode 2 calls showError(errorText), while an HTTP
        // 500 arrives as code 500 and calls onFailed(500, message). canSharding is always false
        // here.
        executeRequest(url, baseRequest, new ResponseListener() {
            @Override
            public void onResponseSuccess(BaseRequest successRequest, BaseResponse baseResponse) {
                if (baseResponse.returnCode == 1) {//returnCode为1,才执行成功回调
                    networkCallback.onSuccess(baseResponse);
                } else {
                    networkCallback.showError(baseResponse.errorText);
                }
            }

            @Override
            public void onResponseFailed(BaseRequest failedRequest, int responseCode, String errMsg) {
                // -1: 超时, 0: 连接失败, -2: 无网络
                if (responseCode == -1
                        || responseCode == 0
                        || responseCode == -2) {
                    networkCallback.showError(errMsg);
                } else {
                    networkCallback.onFailed(responseCode, errMsg);
                }
            }
        }, false);
    }

    /**
     * 请求服务器,并处理结果(内部使用,走网络接口)
     *
     * @param baseRequest      baseRequest
     * @param responseListener responseListener
     */
    public void executeRequest(String url, BaseRequest baseRequest, final ResponseListener responseListener, boolean canSharding) {
        AppLogger.logWithTag("NetworkManager", "setOnNetworkCall url=" + url);

        ConnectivityManager connectivityManager = (ConnectivityManager) QueueApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = (connectivityManager.getActiveNetworkInfo() != null) && connectivityManager.getActiveNetworkInfo().isConnected();
        // With no active network the listener is called at once on this thread with code -2,
        // without going through a Handler.
        if (isConnected) {

            String baseRequestString = JsonUtils.toJson(baseRequest);
            // A login request is logged through its toString, which masks the password.
            AppLogger.logWithTag("NetworkManager", "setOnNetworkCall data=" + (baseRequest instanceof LoginRequest ? baseRequest : baseRequestString));

            final FormBody.Builder builder = new FormBody.Builder();
            Request request;
            // 登录接口不加密, 也不带tcslKey
            if (url.equals("http://o2oapi.vendor.example/queueup/QueueupLogin.htm")) {
                builder.add("data", baseRequestString);
                Request.Builder reqBuild = new Request.Builder();
                reqBuild.url(url);
                reqBuild.post(builder.build());
                request = reqBuild.build();
            } else {
                try {
                    // If encoding throws, the method returns without sending anything and without
                    // calling the listener.
                    baseRequestString = TimeUtils.encodeData(baseRequestString);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                try {
                    builder.add("data", baseRequestString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The key is a fixed prefix joined to the current time in milliseconds,
                // RSA-encrypted with the public key from PreferenceStore and then passed through
                // encodeKey; if that throws, key keeps the plain string.
                String key = "ezBGRjFDNDU3LUZCMUMtNA==_" + System.currentTimeMillis();
                try {
                    key = TimeUtils.encodeKey(RsaEncryptor.encrypt(key.getBytes(), PreferenceStore.getRsaPub()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Request.Builder reqBuild = new Request.Builder();
                // Only callers passing canSharding true add the getMcId, product code and app
                // version name headers; sendRequest never does.
                if (canSharding) {
                    reqBuild.header("Tcsl-Shardingkey", PreferenceStore.getMcId())
                            .header("Tcsl-ProductCode", "40000")
                            .header("Tcsl-productVersion", PreferenceStore.getAppVersionName());
                }
                reqBuild.url(url);
                reqBuild.header("tcslKey", key);
                reqBuild.post(builder.build());
                request = reqBuild.build();
            }
            // Captures the calling thread's Looper so each result task runs back on this thread;
            // the caller must be on a thread that has a Looper.
            final Handler handler = new Handler(Looper.myLooper());

            Call call = httpClient.newCall(request);
            // enqueue returns at once; OkHttp runs the call on its own threads and invokes
            // ResponseCallback there.
            call.enqueue(new ResponseCallback(this, handler, responseListener, baseRequest, url));
        } else {
            responseListener.onResponseFailed(baseRequest, -2, "\u6ca1\u6709\u7f51\u7edc\u8fde\u63a5\uff0c\u8bf7\u68c0\u67e5\u540e\u518d\u8bd5\uff01");
        }
    }

}
