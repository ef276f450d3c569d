/*
 * Presenter for TabDialog that writes the reserve toggle straight into the Room queue table and
 * then closes the dialog.
 */
package cn.com.pelribex.queue.dialog.tab;

import cn.com.pelribex.queue.download.BasePresenter;
import cn.com.pelribex.queue.model.UpdateQueue;
import cn.com.pelribex.queue.model.room.AppDataBase;

public class TabPresenter extends BasePresenter {

    private TabDialogView view;
    private AppDataBase database;
    /**
     * Cleared in stop.
     */
    private rx.subscriptions.CompositeSubscription disposables = new rx.subscriptions.CompositeSubscription();

    public TabPresenter(TabDialogView tabDialog) {
        this.view  = tabDialog;
        database = AppDataBase.getInstance();
        // Called only for its side effect; the result is discarded.
        UpdateQueue.getInstance();

    }
    @Override
    public void start() {

    }

    @Override
    public void stop() {
        disposables.clear();
    }
    /**
     * 保留
     */
    void reserveQueue(String queueId, int keep) {
        int k;
        // keep 0 becomes 1 and any other value becomes 0, so keep 1 gives 0 and keep 2 also gives
        // 0.
        if (keep == 0) {
            k = 1;
        } else {
            k = 0;
        }
        // The write runs on the caller's thread. The view must be a TabDialog for the cast that
        // follows.
        database.queueDao().reservedQueue(queueId, k);
        ((TabDialog) view).dismiss();

    }
}
