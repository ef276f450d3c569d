/*
 * Receives OkHttp's outcome for one request on an OkHttp thread and hands it to the listener by
 * posting a task to the Handler captured in executeRequest. Transport failures become TimeoutTask
 * or IoErrorTask. A 200 reply is read, decoded unless it came from the login URL, and parsed into
 * the request's response class, giving SuccessTask, EmptyBodyTask or ParseErrorTask. Any other
 * status becomes HttpErrorTask.
 */
package cn.com.pelribex.queue.net;

import android.os.Handler;
import android.text.TextUtils;

import cn.com.pelribex.queue.beans.BaseRequest;
import cn.com.pelribex.queue.beans.BaseResponse;
import cn.com.pelribex.queue.bluetooth.TimeUtils;
import cn.com.pelribex.queue.util.AppLogger;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ResponseCallback implements Callback {

    final NetworkManager manager;
    final Handler handler;
    final ResponseListener listener;
    final BaseRequest request;
    final String url;

    ResponseCallback(
            NetworkManager manager, Handler handler, ResponseListener responseListener,
            BaseRequest baseRequest, String url) {

        this.manager = manager;
        this.handler = handler;
        this.listener = responseListener;
        this.request = baseRequest;
        this.url = url;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        AppLogger.logWithTag("NetworkManager", "onFailure " + e.getMessage());
        if (null != listener) {
            // SocketTimeoutException is tested first because it is itself an IOException; it maps
            // to code -1, while other I/O errors map to 0.
            if (e instanceof SocketTimeoutException) {
                //判断超时异常
                handler.post(new TimeoutTask(this));
            } else {
                handler.post(new IoErrorTask(this, e));
            }
        }
    }

    @Override
    public void onResponse(Call call, final Response response) throws IOException {
        final int code = response.code();
        AppLogger.logWithTag("NetworkManager", "onResponse code=" + code);

        // Only 200 counts as success; a 201 or 204 still goes to HttpErrorTask with its own code.
        if (code == 200) {//200状态码
            // string() reads the whole body once; it cannot be read again afterwards.
            String responseResult = response.body().string();

            if (TextUtils.isEmpty(responseResult)) {//返回数据为空
                handler.post(new EmptyBodyTask(this));
            } else {

                // 登录接口返回的数据未加密
                if (!url.equals("http://o2oapi.vendor.example/queueup/QueueupLogin.htm")) {
                    try {
                        // If decoding throws, responseResult keeps the raw body and is parsed as
                        // it is.
                        responseResult = TimeUtils.decodeData(responseResult);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                AppLogger.logWithTag("NetworkManager", "onResponse[" + request.getClass().getName() + "] str=" + responseResult);

                try {
                    // 反序列化处理（将Json字符串转为实体对象）
                    final Class responseClass = request.getResponseClass();
                    // Only fields marked @Expose in the response class are filled; all others keep
                    // their defaults.
                    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                    final BaseResponse baseResponse = (BaseResponse) gson.fromJson(responseResult, TypeToken.get(responseClass).getType());

                    handler.post(new SuccessTask(this, baseResponse));
                } catch (Exception e) {
                    e.printStackTrace();

                    //解析错误
                    handler.post(new ParseErrorTask(this));
                }
            }
        } else {
            handler.post(new HttpErrorTask(this, response));
        }
    }

}
