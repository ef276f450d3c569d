/*
 * Shows the same TimeOut list and trailing footer as TimeOutAdapter but handles no edits in the
 * row: the footer's add icon and each row's delete and edit icons call the listener, cast to
 * TimeOutSettingFragment. Binding only fills the row's text and fields and keeps the content view
 * visible with the form hidden. The adapter mutates the list it was given on replace and on
 * delete.
 */
package cn.com.pelribex.queue.dialog.timeoutdiscount;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.beans.TimeOut;

import java.util.List;

public class TimeOutAdapterPort extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Mutated in place by replaceTimeOuts and delete, so it must be a modifiable list.
     */
    List<TimeOut> timeOuts;
    TimeOutAdapterPortListener listener;

    public TimeOutAdapterPort(List<TimeOut> timeOuts) {
        this.timeOuts = timeOuts;
    }

    public void setListener(TimeOutAdapterPortListener listener) {
        this.listener = listener;
    }

    public void replaceTimeOuts(List<TimeOut> timeOuts) {
        this.timeOuts.clear();
        this.timeOuts.addAll(timeOuts);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer; an empty list still yields the footer.
        return timeOuts.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 2 entries the count is 3, so position 2 is the footer.
        if (position == getItemCount() - 1) {
            return R.layout.list_item_queue_time_out_bottom;
        } else {
            return R.layout.list_item_queue_time_out;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TimeOutBottomViewHolder) {
            // The footer needs no work per bind; its add click is wired once when the holder is
            // built.
            if (listener != null) {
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
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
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

        public TimeOutBottomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Unlike TimeOutAdapter, the add button always shows and the inline form stays hidden,
            // whatever the number of entries.
            mAdd.setVisibility(View.VISIBLE);
            mRemark.setVisibility(View.GONE);
        }

        /**
         * There is no null check here, unlike delete and edit, so the listener must be set before
         * the add icon is tapped.
         */
        @OnClick(R.id.iv_add)
        void onClickAdd() {
            ((TimeOutSettingFragment) listener).onAddClicked();
        }
    }


    class TimeOutRemarkViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mTime)
        TextView mTime;
        @BindView(R.id.mDiscount)
        TextView mDiscount;
        @BindView(R.id.mLayoutContent)
        LinearLayout mLayoutContent;
        @BindView(R.id.mLayoutUpdate)
        LinearLayout mLayoutUpdate;
        @BindView(R.id.mEditTime)
        EditText mEditTime;

        @BindView(R.id.mDisRemark)
        EditText mDisRemark;

        public TimeOutRemarkViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The entry is removed from this adapter's list first, and the removed entry and its
         * position are then passed to the listener.
         */
        @OnClick(R.id.mDelete)
        void delete() {
            if (listener != null) {
                ((TimeOutSettingFragment) listener).removeTimeOut(timeOuts.remove(getLayoutPosition()), getLayoutPosition());
            }
        }

        /**
         * Passes the entry held in the list, so changes made to it show up when the row is bound
         * again.
         */
        @OnClick(R.id.mEdit)
        void edit() {
            if (listener != null) {
                ((TimeOutSettingFragment) listener).onEditClicked(timeOuts.get(getLayoutPosition()));
            }
        }
    }

    public interface TimeOutAdapterPortListener {
        void onAddClicked();

        void removeTimeOut(TimeOut timeOut, int position);

        void onEditClicked(TimeOut timeOut);
    }
}
