/*
 * Callback that receives one int value.
 */
package cn.com.pelribex.queue.listener;

public interface ValueListener {
    void onValue(int value);
}
