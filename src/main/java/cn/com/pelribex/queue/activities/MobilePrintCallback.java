/*
 * Handles results from the number-taking dialog for MobileTopActivity. onTaken prints the ticket
 * through the same pipeline as printQueue, and onTakenAt applies the operation to the chosen tab
 * and asks for a list refresh.
 */
package cn.com.pelribex.queue.activities;

import cn.com.pelribex.queue.beans.QueueBean;
import cn.com.pelribex.queue.beans.rxbus.RxBusRefreshItem;
import cn.com.pelribex.queue.dialog.TakeNumCallback;
import cn.com.pelribex.queue.model.PrintBeanUtils;
import cn.com.pelribex.queue.model.UpdateQueue;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.network.RxSchedulers;
import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.util.RxBus;
import cn.com.pelribex.queue.util.StackTraceObserver;
import cn.com.pelribex.queue.util.ToastUtil;

class MobilePrintCallback
        implements TakeNumCallback {

    final MobileTopActivity activity;

    MobilePrintCallback(MobileTopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTaken(final QueueBean queue) {
        new PrintBeanUtils().getPrintList(queue)
                .flatMap(PrintFunction.instance)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new StackTraceObserver<String>() {

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showIfNotEmpty(e.getMessage());
                        // The error toast comes first. Then, with remote mode open and
                        // getAllelicTimeStatus() at 2, the print time is cleared in memory and in
                        // the queue table and copied into time, leaving both empty.
                        if (PreferenceStore.isRemoteOpen()
                                && PreferenceStore.getAllelicTimeStatus() == 2) {
                            queue.setPrintTime("");
                            // 清空打印时间
                            AppDataBase.getInstance()
                                    .queueDao()
                                    .updatePrintTime(queue.getId(), "");
                            queue.setTime(queue.getPrintTime());
                        }
                    }
                });

    }

    @Override
    public void onTakenAt(QueueBean client, int tabIndex) {
        // After the item is updated for tabIndex, an RxBus refresh is posted with the activity's
        // currentTableId so the visible tab reloads.
        UpdateQueue.getInstance().operateQueueItem(client, tabIndex);
        RxBus.getInstance()
                .post(new RxBusRefreshItem(activity.currentTableId, "查找对话框"));
    }
}
