/*
 * Saves an edited remark row when its update action fires. The rule at the row's position is
 * changed in place with the typed minutes and remark and passed to the dialog's onUpdateClicked.
 * The keyboard is then hidden from both fields.
 */
package cn.com.pelribex.queue.dialog.timeoutdiscount;

import android.text.TextUtils;

import cn.com.pelribex.queue.beans.TimeOut;
import cn.com.pelribex.queue.util.StackTraceObserver;

class TimeOutUpdateSubscriber extends StackTraceObserver<Object> {

    final TimeOutAdapter.TimeOutRemarkViewHolder holder;

    TimeOutUpdateSubscriber(TimeOutAdapter.TimeOutRemarkViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onNext(Object o) {
        if (holder.timeOutAdapter.listener != null) {
            // Gets the rule object held by the adapter itself, so the edit shows in the list
            // before the dialog saves it.
            TimeOut timeOut = holder.timeOutAdapter.timeOuts.get(holder.getLayoutPosition());
            // Clearing the minutes field keeps the old time. For example, a rule at 30 stays at
            // 30.
            if (!TextUtils.isEmpty(holder.mEditTime.getText().toString())) {
                // Non-numeric text makes parseInt throw, and the remark is then left unchanged.
                timeOut.setTime(Integer.parseInt(holder.mEditTime.getText().toString()));
            }
            timeOut.setDiscountRemark(holder.mDisRemark.getText().toString());
            ((TimeOutDiscountSettingDialog) holder.timeOutAdapter.listener).onUpdateClicked(timeOut);
        }
        // The keyboard is hidden even when there is no listener and nothing was saved.
        TimeOutAdapter.hideKeyboard(holder.timeOutAdapter, holder.itemView.getContext(), holder.mEditTime);
        TimeOutAdapter.hideKeyboard(holder.timeOutAdapter, holder.itemView.getContext(), holder.mDisRemark);
    }
}
