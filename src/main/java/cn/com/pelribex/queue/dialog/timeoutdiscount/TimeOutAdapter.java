/*
 * Drives a RecyclerView that lists TimeOut entries followed by one footer row. Each entry row
 * shows a content view and an inline edit form, switched by visibility; the footer holds a form
 * for a new entry. Clicks are read in onBindViewHolder through throttled click streams and passed
 * to the listener, which is cast to TimeOutDiscountSettingDialog, so only that dialog works as the
 * listener for save, delete and update. The adapter keeps and mutates the list handed to it,
 * refilling it in replaceTimeOuts and removing from it on delete.
 */
package cn.com.pelribex.queue.dialog.timeoutdiscount;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.beans.TimeOut;
import cn.com.pelribex.queue.util.CommonUtils;
import cn.com.pelribex.queue.util.ToastUtil;

import java.util.List;

public class TimeOutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Mutated in place by replaceTimeOuts and by delete, so it must be a modifiable list.
     */
    List<TimeOut> timeOuts;
    TimeOutAdapterListener listener;

    public TimeOutAdapter(List<TimeOut> timeOuts) {
        this.timeOuts = timeOuts;
    }

    public void setListener(TimeOutAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Refills the existing list rather than keeping the argument, so later removals do not touch
     * the caller's list; an empty argument leaves only the footer row.
     */
    public void replaceTimeOuts(List<TimeOut> timeOuts) {
        this.timeOuts.clear();
        this.timeOuts.addAll(timeOuts);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer; with an empty list the count is 1 and only the footer
        // shows.
        return timeOuts.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 3 entries the count is 4, so position 3 gets the footer layout and
        // positions 0 to 2 the entry layout.
        if (position == getItemCount() - 1) {
            // The layout resource id itself is the view type, which onCreateViewHolder inflates
            // directly.
            return R.layout.list_item_queue_time_out_bottom;
        } else {
            return R.layout.list_item_queue_time_out;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TimeOutBottomViewHolder) {
            if (listener != null) {
                // The save handler is attached only when a listener is already set at bind time.
                CommonUtils.clicksThrottled(((TimeOutBottomViewHolder) holder).mSave).subscribe(v -> {
                    String time = ((TimeOutBottomViewHolder) holder).mTime.getText().toString();
                    TimeOut timeOut = new TimeOut();
                    // An empty time field becomes 0, which onSaveClicked rejects with the
                    // time-empty toast; text that is not an integer makes Integer.valueOf throw
                    // NumberFormatException.
                    timeOut.setTime(TextUtils.isEmpty(time) ? 0 : Integer.valueOf(time));
                    timeOut.setDiscountRemark(((TimeOutBottomViewHolder) holder).mDisRemark.getText().toString());
                    ((TimeOutDiscountSettingDialog) listener).onSaveClicked(timeOut);
                });
            }
        } else if (holder instanceof TimeOutRemarkViewHolder) {
            // position is the list index, because the footer always takes the last position.
            TimeOut timeOut = timeOuts.get(position);
            ((TimeOutRemarkViewHolder) holder).mDiscount.setText(timeOut.getDiscountRemark());
            ((TimeOutRemarkViewHolder) holder).mDisRemark.setText(timeOut.getDiscountRemark());
            ((TimeOutRemarkViewHolder) holder).mTime.setText(String.format(holder.itemView.getContext().getString(R.string.time_out_discount_formatter), timeOut.getTime()));
            ((TimeOutRemarkViewHolder) holder).mEditTime.setText(String.valueOf(timeOut.getTime()));

            ((TimeOutRemarkViewHolder) holder).mLayoutContent.setVisibility(View.VISIBLE);
            ((TimeOutRemarkViewHolder) holder).mLayoutUpdate.setVisibility(View.GONE);
            // The entry is removed from this list here, before the dialog deletes it from the
            // database and calls notifyItemRemoved.
            CommonUtils.clicksThrottled(((TimeOutRemarkViewHolder) holder).mDelete).subscribe(v -> {
                if (listener != null) {
                    ((TimeOutDiscountSettingDialog) listener).onDeleteClicked(timeOuts.remove(holder.getLayoutPosition()), holder.getLayoutPosition());
                }
            });
            // Edit only swaps the row into its form; the form fields were already filled from the
            // entry during bind.
            CommonUtils.clicksThrottled(((TimeOutRemarkViewHolder) holder).mEdit).subscribe(v -> {
                ((TimeOutRemarkViewHolder) holder).mLayoutContent.setVisibility(View.GONE);
                ((TimeOutRemarkViewHolder) holder).mLayoutUpdate.setVisibility(View.VISIBLE);
            });
            CommonUtils.clicksThrottled(((TimeOutRemarkViewHolder) holder).mUpdate).subscribe(v -> {
                // Both checks always run, so both toasts show when both fields are empty, and the
                // row stays in edit mode.
                boolean emptyError = false;
                String disRemark = ((TimeOutRemarkViewHolder) holder).mDisRemark.getText().toString();
                String time = ((TimeOutRemarkViewHolder) holder).mEditTime.getText().toString();
                if (TextUtils.isEmpty(time)) {
                    ToastUtil.showIfNotEmpty(holder.itemView.getContext().getString(R.string.queue_time_out_alert_time_empty));
                    emptyError = true;
                }
                if (TextUtils.isEmpty(disRemark)) {
                    ToastUtil.showIfNotEmpty(holder.itemView.getContext().getString(R.string.queue_time_out_alert_remark_empty));
                    emptyError = true;
                }
                if (!emptyError) {
                    ((TimeOutRemarkViewHolder) holder).mLayoutContent.setVisibility(View.VISIBLE);
                    ((TimeOutRemarkViewHolder) holder).mLayoutUpdate.setVisibility(View.GONE);
                    // time is non-empty here, but Integer.valueOf still throws for text that is
                    // not an integer. The same TimeOut held in timeOuts is changed, so the list
                    // reflects the edit before the listener persists it.
                    timeOut.setTime(Integer.valueOf(time));
                    timeOut.setDiscountRemark(disRemark);
                    if (listener != null) {
                        ((TimeOutDiscountSettingDialog) listener).onUpdateClicked(timeOut);
                    }
                    // Rebinding redraws the content view from the updated entry.
                    notifyItemChanged(holder.getLayoutPosition());
                    hideKeyboard(this, holder.itemView.getContext(), ((TimeOutRemarkViewHolder) holder).mEditTime);
                }
            });
        }
    }

    /**
     * Hides the soft keyboard of the window that holds editText, using its window token.
     */
    static void hideKeyboard(TimeOutAdapter timeOutAdapter, Context activity, EditText editText){
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(),0); //强制隐藏键盘
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a layout id, so it is inflated as is.
        View v = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        if (viewType == R.layout.list_item_queue_time_out_bottom) {
            return new TimeOutBottomViewHolder(v);
        } else {
            return new TimeOutRemarkViewHolder(v);
        }
    }

    class TimeOutBottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mRemark)
        LinearLayout mRemark;
        @BindView(R.id.mAdd)
        LinearLayout mAdd;
        @BindView(R.id.mSave)
        Button mSave;
        @BindView(R.id.mEditTime)
        EditText mTime;
        @BindView(R.id.mDisRemark)
        EditText mDisRemark;

        public TimeOutBottomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Decided once when the holder is built: with at least one entry the add button shows
            // and the form is hidden; with an empty list the count is 1, so the form shows
            // directly.
            mAdd.setVisibility(getItemCount() > 1 ? View.VISIBLE : View.GONE);
            mRemark.setVisibility(getItemCount() > 1 ? View.GONE : View.VISIBLE);
        }

        /**
         * Replaces the add button with an empty form for a new entry.
         */
        @OnClick(R.id.iv_add)
        void onClickAdd() {
            mRemark.setVisibility(View.VISIBLE);
            mAdd.setVisibility(View.GONE);
            mTime.setText("");
            mDisRemark.setText("");
        }
    }


    class TimeOutRemarkViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mTime)
        TextView mTime;
        @BindView(R.id.mDiscount)
        TextView mDiscount;
        @BindView(R.id.mDelete)
        ImageView mDelete;
        @BindView(R.id.mEdit)
        ImageView mEdit;


        @BindView(R.id.mLayoutContent)
        LinearLayout mLayoutContent;
        @BindView(R.id.mLayoutUpdate)
        LinearLayout mLayoutUpdate;
        @BindView(R.id.mUpdate)
        Button mUpdate;
        @BindView(R.id.mEditTime)
        EditText mEditTime;

        @BindView(R.id.mDisRemark)
        EditText mDisRemark;

        public TimeOutRemarkViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface TimeOutAdapterListener {
    }
}
