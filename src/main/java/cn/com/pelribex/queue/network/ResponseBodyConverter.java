/*
 * Turns a response body back into the target type: reads the whole body as text, decodes it with
 * TimeUtils.decodeResponse, then parses the decoded JSON with Gson into the type captured at
 * construction.
 */
package cn.com.pelribex.queue.network;

import android.util.Log;

import cn.com.pelribex.queue.bluetooth.TimeUtils;
import cn.com.pelribex.queue.util.AppLogger;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class ResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private Type type;

    public ResponseBodyConverter(Type type) {
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        String response = value.string();
        Log.e("ResponseBody",response);
        String data = null;
        try {
			data = TimeUtils.decodeResponse(response);
        } catch (Exception e) {

        }
        if (data != null) {
            AppLogger.logMessage("Response " + data);

        }

		Gson gson = new Gson();
		// When decoding throws, data stays null and Gson returns null for null input, so the
		// caller gets a null result instead of an exception.
		return gson.fromJson(data, type);
    }
}
