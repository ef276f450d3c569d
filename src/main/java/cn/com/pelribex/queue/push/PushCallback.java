/*
 * Declares a single no-argument event hook that PushCallbackHolder invokes.
 */
package cn.com.pelribex.queue.push;

public interface PushCallback {
    void onEvent();
}
