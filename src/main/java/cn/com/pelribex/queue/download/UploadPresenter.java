/*
 * Deprecated upload presenter that relays UploadCallback results to its view. On success it first
 * calls LocalDataSource.updateReportBean and then notifies the view. loadQueue and
 * onUploadDataFound do nothing. start creates an rx CompositeSubscription, which stop clears.
 */
package cn.com.pelribex.queue.download;

import android.content.Context;

import cn.com.pelribex.queue.beans.ReportBean;
import cn.com.pelribex.queue.model.LocalDataSource;
import cn.com.pelribex.queue.model.UploadCallback;
import cn.com.pelribex.queue.model.UploadModel;

import java.util.List;

@Deprecated
public class UploadPresenter extends cn.com.pelribex.queue.dialog.upload.UploadPresenter implements UploadCallback {
    private Context context;
    private rx.subscriptions.CompositeSubscription disposables;

    public UploadPresenter(Context context) {
        this.context = context;
        new UploadModel();
    }

    @Override
    public void start() {
        // stop() calls clear() on the container made here, so start must run first.
        disposables = new rx.subscriptions.CompositeSubscription();
    }

    @Override
    public void stop() {
        disposables.clear();
    }

    @Override
    public void loadQueue(int typeId) {
    }

    @Override
    public void onUploadSuccess() {
        // The local report update runs before the view is told, so the view is notified after
        // local state has changed.
        LocalDataSource.getInstance().updateReportBean();
        view.onUploadSuccess();
    }

    @Override
    public void onUploadFailed(String errMsg) {
        view.onUploadFailed(errMsg);
    }

    @Override
    public void onUploadDataFound(List<ReportBean> reportBeans) {
    }

    @Override
    public void onUploadNetError() {
        view.onUploadNetError();
    }
}
