package cn.com.pelribex.queue.model;

import cn.com.pelribex.queue.beans.ReportBean;
import cn.com.pelribex.queue.model.online.PutPhoQueueOrdersModel;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public final class UploadSubscriber implements ObservableOnSubscribe {
    public final PrintBeanUtils printBeanUtils;

    public UploadSubscriber(PrintBeanUtils printBeanUtils) {
        this.printBeanUtils = printBeanUtils;
    }

    /**
     * Each outcome emits one String array and completes. On failure the array holds display text,
     * then the raw message. Data-found emits nothing, so that path leaves the stream open.
     */
    @Override
    public void subscribe(final ObservableEmitter emitter) {
        PutPhoQueueOrdersModel.getInstance().upload(new UploadCallback() {
            @Override
            public void onUploadSuccess() {
                emitter.onNext(new String[]{"上传成功"});
                emitter.onComplete();
            }

            @Override
            public void onUploadFailed(String message) {
                emitter.onNext(new String[]{"上传失败:" + message, message});
                emitter.onComplete();
            }

            @Override
            public void onUploadDataFound(List<ReportBean> datas) {
            }

            @Override
            public void onUploadNetError() {
                emitter.onNext(new String[]{"上传网络错误"});
                emitter.onComplete();
            }
        });
    }

}
