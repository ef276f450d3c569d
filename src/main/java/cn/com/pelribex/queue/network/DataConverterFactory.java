/*
 * Supplies request and response body converters for every type Retrofit asks about, and never
 * returns null.
 */
package cn.com.pelribex.queue.network;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 请求体编码为表单 data, 返回数据解码后再解析
 */
public class DataConverterFactory extends Converter.Factory {

    /**
     * Retrofit uses the first factory that returns a converter, so no factory registered after
     * this one ever handles a body.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Only the response side is given the target type, which it needs to build the result
        // object.
        return new ResponseBodyConverter<>(type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return new RequestBodyConverter<>();
    }
}
