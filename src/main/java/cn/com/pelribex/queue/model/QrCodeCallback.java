/*
 * Adapts a PutPhoQueueOrders upload result to an Rx emitter for PrintBeanUtils. Each outcome emits
 * one string and completes: the received url on success, and an empty string when the data is null
 * or the upload fails.
 */
package cn.com.pelribex.queue.model;

import cn.com.pelribex.queue.beans.business.QrCodeData;
import cn.com.pelribex.queue.model.online.PutPhoQueueOrdersModel;

import io.reactivex.ObservableEmitter;

class QrCodeCallback implements PutPhoQueueOrdersModel.PutPhoCallback {
    final PrintBeanUtils printBeanUtils;
    final ObservableEmitter sub;

    QrCodeCallback(PrintBeanUtils printBeanUtils, ObservableEmitter sub) {
        this.printBeanUtils = printBeanUtils;
        this.sub = sub;
    }

    @Override
    public void onQrCodeReceived(QrCodeData qrCodeData) {
        if (qrCodeData != null) {
            sub.onNext(qrCodeData.url);
        } else {
            sub.onNext("");
        }
        sub.onComplete();
    }

    @Override
    public void onQrCodeFailed() {
        sub.onNext("");
        sub.onComplete();
    }
}
