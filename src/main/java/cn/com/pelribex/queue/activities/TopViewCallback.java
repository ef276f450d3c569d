/*
 * Callback with two hooks, onUpdate and onReset, for implementers.
 */
package cn.com.pelribex.queue.activities;

public interface TopViewCallback {
    void onUpdate();

    void onReset();
}
