/*
 * Mapping step that ignores its input and always returns the empty string; used through one shared
 * instance.
 */
package cn.com.pelribex.queue.model;

import io.reactivex.functions.Function;

public final class LongToEmptyStringMapper implements Function {
    public static final LongToEmptyStringMapper instance = new LongToEmptyStringMapper();

    private LongToEmptyStringMapper() {
    }

    @Override
    public Object apply(Object value) {
        return "";
    }
}
