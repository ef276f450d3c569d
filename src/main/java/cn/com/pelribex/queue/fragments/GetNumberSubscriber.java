/*
 * Handles the result of taking a number from GetNumberFragment: a failure shows a toast. A success
 * clears the code and name fields, runs the queue-state task, prints the ticket when a printer is
 * set and records the queue-up operation for the table.
 */
package cn.com.pelribex.queue.fragments;

import cn.com.pelribex.queue.beans.QueueBean;
import cn.com.pelribex.queue.databinding.KeypadBinding;
import cn.com.pelribex.queue.model.TakeNumModel;
import cn.com.pelribex.queue.model.task.TaskManager;
import cn.com.pelribex.queue.util.StackTraceObserver;
import cn.com.pelribex.queue.util.ToastUtil;

class GetNumberSubscriber extends StackTraceObserver<QueueBean> {

    final GetNumberFragment fragment;

    GetNumberSubscriber(GetNumberFragment getNumberFragment) {
        this.fragment = getNumberFragment;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ToastUtil.showIfNotEmpty("取号失败");
    }

    @Override
    public void onNext(QueueBean queueBean) {
        super.onNext(queueBean);
        ((KeypadBinding) fragment.binding).codeEdit.setText("");
        ((KeypadBinding) fragment.binding).nameEdit.setText("");
        TaskManager.getInstance().newPutQueueStateTask();
        TaskManager.getInstance().executeRunnable(TaskManager.getInstance().getPutQueueStateRunnable());
        // Printing is skipped when the fragment has no printer, but the rest of the success path
        // still runs.
        if (fragment.printer != null) {
            fragment.printer.printQueue(queueBean);
        }
        TakeNumModel.getInstance().putQueueupOperation(queueBean.getTableId());
    }
}
