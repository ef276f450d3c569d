package cn.com.pelribex.queue.model;

import cn.com.pelribex.queue.model.online.PutPhoQueueOrdersModel;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class UploadSubscriber implements ObservableOnSubscribe {
    public final PrintBeanUtils printBeanUtils;

    public UploadSubscriber(PrintBeanUtils printBeanUtils) {
        this.printBeanUtils = printBeanUtils;
    }

    /**
     * Emits the ticket's QR code address from the upload (empty when there is none) and completes.
     */
    @Override
    public void subscribe(final ObservableEmitter emitter) {
        PutPhoQueueOrdersModel.getInstance().upload(new QrCodeCallback(printBeanUtils, emitter));
    }

}
