/*
 * Observer for a take-number request. On error it logs through the base class and shows a failure
 * toast. On success it starts a put-queue-state task, passes the bean to the activity listener to
 * print, records the queue-up operation for the bean's table and closes the dialog.
 */
package cn.com.pelribex.queue.dialog;

import cn.com.pelribex.queue.beans.QueueBean;
import cn.com.pelribex.queue.model.TakeNumModel;
import cn.com.pelribex.queue.model.task.TaskManager;
import cn.com.pelribex.queue.util.StackTraceObserver;
import cn.com.pelribex.queue.util.ToastUtil;

class TakeNumSubscriber extends StackTraceObserver<QueueBean> {
    final GetNumDialog dialog;

    TakeNumSubscriber(GetNumDialog getNumDialog) {
        this.dialog = getNumDialog;
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        dialog.getClass();
        ToastUtil.showIfNotEmpty("取号失败");
    }

    @Override
    public void onNext(QueueBean o) {
        super.onNext(o);
        // A new put-queue-state task is created first; its runnable is then fetched from
        // TaskManager and executed.
        TaskManager.getInstance().newPutQueueStateTask();
        TaskManager.getInstance().executeRunnable(TaskManager.getInstance().getPutQueueStateRunnable());
        // With no activity listener, printing is skipped but the rest of the success path still
        // runs.
        if (dialog.activityListener != null) {
            dialog.activityListener.printQueue(o);
        }
        TakeNumModel.getInstance().putQueueupOperation(o.getTableId());
        dialog.dismiss();
    }
}
