/*
 * Shows each seat as a row with its position, an editable code and name, and a delete icon,
 * writing edits straight back into the seat objects. The list is the dialog's own, so the dialog
 * sees every change when it saves. Text watchers on each row update the seat at the holder's
 * current layout position, and the delete listener removes by that same position.
 */
package cn.com.pelribex.queue.dialog.seatupdate;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.model.room.table.QueueSeatBean;

import java.util.List;

public class SeatsUpdateAdapter extends RecyclerView.Adapter {
    /**
     * Static, so all adapter instances and holders share whichever list was passed last.
     */
    static List<QueueSeatBean> seats;

    public SeatsUpdateAdapter(List<QueueSeatBean> seats) {
        this.seats = seats;
    }

    public static List<QueueSeatBean> getSeats() {
        return seats;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return seats == null?0:seats.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder)holder;
        QueueSeatBean seat = seats.get(position);
        // Setting text here fires the row's watchers, which write the same values back into this
        // seat.
        viewHolder.etName.setText(seat.getName());
        viewHolder.etCode.setText(seat.getCode());
        // Shows the zero-based index; for example, the first row reads 0.
        viewHolder.tvPosition.setText("" + position);
        // The listener reads the holder's position at click time, not the position at bind.
        viewHolder.ivDel.setOnClickListener(new DeleteSeatListener(this, viewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_seat_update, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_position)
        TextView tvPosition;
        @BindView(R.id.et_code)
        EditText etCode;
        @BindView(R.id.et_name)
        EditText etName;
        @BindView(R.id.iv_del)
        ImageView ivDel;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Watchers are added once per holder in the constructor, not per bind, so a recycled
            // row keeps one watcher per field that follows whatever seat sits at its position.
            etCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    seats.get(getLayoutPosition()).setCode(charSequence.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
            etName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    seats.get(getLayoutPosition()).setName(charSequence.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        }
    }
}
