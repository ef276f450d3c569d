/*
 * Callback for the take-number dialog that either prints a newly taken number or applies an
 * operation to an existing queue entry. onTaken turns the bean into print data through
 * PrintBeanUtils and PrintBeanMapper on a background thread and reports failures as toasts on the
 * main thread. onTakenAt updates the queue item with the given id and then posts an
 * RxBusRefreshItem for the entry's table.
 */
package cn.com.pelribex.queue.fragments;

import cn.com.pelribex.queue.beans.QueueBean;
import cn.com.pelribex.queue.beans.rxbus.RxBusRefreshItem;
import cn.com.pelribex.queue.dialog.TakeNumCallback;
import cn.com.pelribex.queue.model.PrintBeanUtils;
import cn.com.pelribex.queue.model.UpdateQueue;
import cn.com.pelribex.queue.network.RxSchedulers;
import cn.com.pelribex.queue.util.RxBus;
import cn.com.pelribex.queue.util.StackTraceObserver;
import cn.com.pelribex.queue.util.ToastUtil;

class GetNumberDialogCallback implements TakeNumCallback {

    final GetNumberFragment fragment;

    GetNumberDialogCallback(GetNumberFragment getNumberFragment) {
        this.fragment = getNumberFragment;
    }

    @Override
    public void onTaken(QueueBean queueBean) {
        new PrintBeanUtils()
                .getPrintList(queueBean)
                .flatMap(PrintBeanMapper.instance)
                .compose(RxSchedulers.ioToMain())
                .subscribe(
                        new StackTraceObserver<String>() {
                            @Override
                            public void onError(Throwable e) {
                                ToastUtil.showIfNotEmpty(e.getMessage());
                            }
                        }
                );
    }

    @Override
    public void onTakenAt(QueueBean queueBean, int whichId) {
        UpdateQueue.getInstance().operateQueueItem(queueBean, whichId);
        // The table id is held as a string and must be numeric here, or parseInt throws
        // NumberFormatException.
        RxBus.getInstance().post(new RxBusRefreshItem(Integer.parseInt(queueBean.getTableId()), "查找对话框"));
    }
}
