/*
 * Handles the save action on the adapter's bottom input row. It copies the typed minutes and
 * remark into a new TimeOut, passes that to the settings dialog through onSaveClicked, then
 * collapses the input area back to the add button and hides the keyboard.
 */
package cn.com.pelribex.queue.dialog.timeoutdiscount;

import android.text.TextUtils;
import android.view.View;

import cn.com.pelribex.queue.beans.TimeOut;
import cn.com.pelribex.queue.util.StackTraceObserver;

class TimeOutBottomSubscriber extends StackTraceObserver<Object> {

    final TimeOutAdapter.TimeOutBottomViewHolder holder;

    TimeOutBottomSubscriber(TimeOutAdapter.TimeOutBottomViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onNext(Object o) {
        TimeOut timeOut = new TimeOut();
        // An empty minutes field leaves the time at the TimeOut's default rather than failing.
        if (!TextUtils.isEmpty(holder.mTime.getText().toString())) {
            // Non-numeric text such as "1.5" makes parseInt throw before anything is saved.
            timeOut.setTime(Integer.parseInt(holder.mTime.getText().toString()));
        }
        timeOut.setDiscountRemark(holder.mDisRemark.getText().toString());
        ((TimeOutDiscountSettingDialog) holder.timeOutAdapter.listener).onSaveClicked(timeOut);
        // Hides the remark input and shows the add button again once the save has been passed on.
        holder.mRemark.setVisibility(View.GONE);
        holder.mAdd.setVisibility(View.VISIBLE);
        TimeOutAdapter.hideKeyboard(holder.timeOutAdapter, holder.itemView.getContext(), holder.mTime);
        TimeOutAdapter.hideKeyboard(holder.timeOutAdapter, holder.itemView.getContext(), holder.mDisRemark);
    }
}
