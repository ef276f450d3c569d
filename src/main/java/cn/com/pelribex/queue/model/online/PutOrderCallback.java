/*
 * Outcome of uploading queue orders: QR code data, a failure message, or a network error.
 */
package cn.com.pelribex.queue.model.online;

import cn.com.pelribex.queue.beans.business.QrCodeData;

public interface PutOrderCallback {
    void onUploadQueueOrderSuccess(QrCodeData data);
    void onUploadQueueOrderFailed(String msg);
    void onUploadQueueOrderNetError();
}
