/*
 * Reports an online-order run's end, local data changes, or fetch failure.
 */
package cn.com.pelribex.queue.model.online;

public interface OnlineQueueProcessCallback {
    void onProcessFinished();
    void onOnlineOrdersUpdated();
    void onGetOrderFailed();
}
