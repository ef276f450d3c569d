/*
 * Switches a remark row into edit mode when its edit action fires. The display layout is hidden
 * and the update layout shown, but only while the adapter has a listener.
 */
package cn.com.pelribex.queue.dialog.timeoutdiscount;

import android.view.View;

import cn.com.pelribex.queue.util.StackTraceObserver;

class TimeOutEditSubscriber extends StackTraceObserver<Object> {

    final TimeOutAdapter.TimeOutRemarkViewHolder holder;

    TimeOutEditSubscriber(TimeOutAdapter.TimeOutRemarkViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onNext(Object o) {
        if (holder.timeOutAdapter.listener != null) {
            holder.mLayoutContent.setVisibility(View.GONE);
            holder.mLayoutUpdate.setVisibility(View.VISIBLE);
        }
    }
}
