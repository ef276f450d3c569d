/*
 * Observer of the result of taking a queue number in BottomNumFragment. On success it runs a
 * queue-state upload task, prints the ticket if a printer activity is attached, clears the phone
 * and name inputs and records the take operation for the ticket's table. On error it shows a
 * failure toast.
 */
package cn.com.pelribex.queue.fragments;

import cn.com.pelribex.queue.beans.QueueBean;
import cn.com.pelribex.queue.model.TakeNumModel;
import cn.com.pelribex.queue.model.task.TaskManager;
import cn.com.pelribex.queue.util.StackTraceObserver;
import cn.com.pelribex.queue.util.ToastUtil;

import cn.com.pelribex.queue.databinding.DialogBinding;

class TakeNumSubscriber extends StackTraceObserver<QueueBean> {

    final BottomNumFragment fragment;

    TakeNumSubscriber(BottomNumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // On failure the inputs are left as typed, so the user can try again.
        ToastUtil.showIfNotEmpty("取号失败");
    }

    @Override
    public void onNext(QueueBean queueBean) {
        super.onNext(queueBean);

        TaskManager.getInstance().newPutQueueStateTask();
        TaskManager.getInstance().executeRunnable(TaskManager.getInstance().getPutQueueStateRunnable());

        // When no printer activity is set, printing is skipped and the rest of the success steps
        // still run.
        if (fragment.printerActivity != null) {
            fragment.printerActivity.printQueue(queueBean);
        }

        fragment.binding.phoneInput.setText("");
        fragment.binding.nameInput.setText("");
        TakeNumModel.getInstance().putQueueupOperation(queueBean.getTableId());
    }
}
