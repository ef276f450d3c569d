/*
 * Inflates a small form with a count field and two actions. Confirming validates the count, builds
 * that many seat rows for the table id from the arguments, writes them to Room in one insert,
 * closes and reports to the optional callback; cancel just closes.
 */
package cn.com.pelribex.queue.dialog.seatcreat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.dialog.BaseDialogFragment;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.room.table.QueueSeatBean;
import cn.com.pelribex.queue.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the first seats of the table given as "tableID": the number asked for, coded 1..n and
 * named after their code; their names and codes are then edited in the seat update dialog.
 */
public class SeatCreateDialog extends BaseDialogFragment {
    /**
     * Optional; it is called only after a successful insert.
     */
    private SeatCreateCallback createListener;
    private EditText etCount;

    public void setCreateListener(SeatCreateCallback createListener) {
        this.createListener = createListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_seat_create, container, false);
        etCount = view.findViewById(R.id.et_seat_count);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        // Confirm does not close by itself; createSeats decides whether to dismiss.
        view.findViewById(R.id.tv_determine).setOnClickListener(v -> createSeats());
        return view;
    }

    private void createSeats() {
        String count = etCount.getText().toString();
        // Empty input or a count of zero or less shows a prompt and keeps the dialog open; nothing
        // is written.
        if (TextUtils.isEmpty(count) || Integer.parseInt(count) <= 0) {
            ToastUtil.showIfNotEmpty("请输入客位数量");
            return;
        }
        // Bundle.getInt gives 0 when the key is absent, so the arguments must carry tableID for
        // the seats to belong to the right table.
        int tableId = getArguments().getInt("tableID");
        List<QueueSeatBean> seats = new ArrayList<>();
        // Codes and names start at 1; with count 3 the codes are "1", "2", "3" and each name is
        // that number followed by a fixed suffix.
        for (int i = 1; i <= Integer.parseInt(count); i++) {
            QueueSeatBean seat = new QueueSeatBean();
            seat.setTableId(tableId);
            seat.setCode(String.valueOf(i));
            seat.setName(i + "号");
            seats.add(seat);
        }
        // All seats go to the DAO in a single call on the current thread before the dialog closes.
        AppDataBase.getInstance().queueSeatDao().insertAll(seats);
        dismiss();
        if (createListener != null) {
            // Always reports true; this path never passes false.
            createListener.onResult(true);
        }
    }

    @Override
    public boolean shouldBeCancelable() {
        return true;
    }
}
