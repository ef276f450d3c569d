/*
 * Wraps Gson in two ways that differ: toJson builds a new Gson on each call that writes only
 * @Expose fields, while fromJson uses one shared default Gson that reads every field.
 */
package cn.com.pelribex.queue.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class JsonUtils {
    private static Gson gson = new Gson();

    public static final <T> String toJson(T bean) {
        Gson gson = (new GsonBuilder()).excludeFieldsWithoutExposeAnnotation().create();
        return gson.toJson(bean);
    }

    public static final <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
