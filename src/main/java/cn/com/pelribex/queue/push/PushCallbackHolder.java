/*
 * Holds one static PushCallback; notifyCallback does nothing until setCallback stores one, and
 * each set replaces it.
 */
package cn.com.pelribex.queue.push;

public class PushCallbackHolder {
    private static PushCallback callback;

    public static void notifyCallback() {
        if (callback != null) {
            callback.onEvent();
        }
    }

    public static void setCallback(PushCallback callback) {
        PushCallbackHolder.callback = callback;
    }
}
