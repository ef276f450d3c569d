/*
 * Serializes each request object to JSON with Gson, logs it, encodes the text with
 * TimeUtils.encodeRequest and sends the result as the single form field named data.
 */
package cn.com.pelribex.queue.network;

import cn.com.pelribex.queue.bluetooth.TimeUtils;
import cn.com.pelribex.queue.util.AppLogger;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import retrofit2.Converter;

public class RequestBodyConverter<T> implements Converter<T, RequestBody> {

    public RequestBodyConverter() {
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Gson gson = new Gson();
        String req = gson.toJson(value);
        AppLogger.logMessage("Request " + req);
        FormBody.Builder builder = new FormBody.Builder();
        try {
            String data = null;
            try {
                data = TimeUtils.encodeRequest(req);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If encoding threw, data is still null here; the outer catch means any failure while
            // adding the field still ends in a built form body, possibly without the field.
            builder.add("data", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder.build();
    }
}
