/*
 * Deletes a remark row when its remove action fires, if the adapter has a listener. The rule is
 * taken out of the adapter's list and passed to the dialog's onDeleteClicked with its position.
 */
package cn.com.pelribex.queue.dialog.timeoutdiscount;

import cn.com.pelribex.queue.beans.TimeOut;
import cn.com.pelribex.queue.util.StackTraceObserver;

class TimeOutRemoveSubscriber extends  StackTraceObserver<Object> {
    final TimeOutAdapter.TimeOutRemarkViewHolder holder;

    TimeOutRemoveSubscriber(TimeOutAdapter.TimeOutRemarkViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onNext(Object o) {
        if (holder.timeOutAdapter.listener != null) {
            // getLayoutPosition reflects the last layout pass, so both calls see the index the
            // item had before removal.
            TimeOut timeOut = holder.timeOutAdapter.timeOuts.remove(holder.getLayoutPosition());
            ((TimeOutDiscountSettingDialog) holder.timeOutAdapter.listener).onDeleteClicked(timeOut, holder.getLayoutPosition());
        }
    }
}
