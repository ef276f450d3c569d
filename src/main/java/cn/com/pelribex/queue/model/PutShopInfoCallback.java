/*
 * Callback for a shop-info upload result: success, failure with a message, or network error.
 */
package cn.com.pelribex.queue.model;

public interface PutShopInfoCallback {
    void onPutSuccess();

    void onPutFailed(String message);

    void onPutNetError();
}
