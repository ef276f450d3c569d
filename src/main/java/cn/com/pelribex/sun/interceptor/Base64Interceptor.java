/*
 * Encrypts the body of each POST in an OkHttp interceptor chain: the body is read as UTF-8 text,
 * encrypted by AESUtils.encrypt with KEY, Base64-encoded by Base64Utils.encode and sent as a
 * text/plain body; other methods pass through unchanged.
 */
package cn.com.pelribex.sun.interceptor;

import android.util.Base64;
import android.util.Log;

import cn.com.pelribex.sun.AESUtils;
import cn.com.pelribex.sun.Base64Utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * 对POST请求体进行AES加密后再Base64编码
 */
public class Base64Interceptor implements Interceptor {

    //设置加密密钥
    public static final String KEY = "YOUR_AES_KEY";

    public static final MediaType JSON = MediaType.parse("text/plain; charset=utf-8");
    public static final String POST = "POST";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d("Base64Interceptor","Base64Interceptor加载了");

        // The comparison is case-sensitive, so only the exact string POST is rewritten.
        if(request.method().equals(POST)){
            String result = null;

            Buffer buffer = new Buffer();
            String body;


            //获取requestBody内容
            RequestBody requestBody = request.body();
            // Writing the body into an in-memory buffer is how its bytes are read; readUtf8 then
            // drains the buffer as text.
            requestBody.writeTo(buffer);
            body = buffer.readUtf8();

            //设置加密
            try {
                byte[] newBody = AESUtils.encrypt(body,KEY);
                result = Base64Utils.encode(newBody);
            } catch (Exception e) {
                // Wrapping the failure as IOException fits the interceptor's signature and stops
                // the request from being sent.
                throw new IOException(e);
            }

            Log.d("Base64Interceptor","原始信息："+body);
            Log.d("Base64Interceptor","加密后信息："+result);

            //将加密后的内容写回请求体，一次加密，一次Base64编码
            RequestBody body2 = RequestBody.create(JSON,result);
            // newBuilder keeps the URL and headers and replaces only the method and body.
            request = request.newBuilder()
                    .post(body2)
                    .build();

        }

        Response response = chain.proceed(request);
        return response;
    }


    private String encode(byte[] bstr) {
        return Base64.encodeToString(bstr, Base64.DEFAULT);
    }
}
