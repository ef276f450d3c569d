/*
 * A variant of the seat editing dialog with its own layout and a fixed title, following the same
 * flow. The table id comes from the "tableID" argument, seats are loaded through the presenter on
 * each resume, rows are edited in place, and the whole list goes to the presenter on save. Unlike
 * the other dialog, it sets no window size, animation or list divider itself.
 */
package cn.com.pelribex.queue.dialog.seatupdate;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.dialog.MVPBaseDialogFragment;
import cn.com.pelribex.queue.model.room.table.QueueSeatBean;

import java.util.ArrayList;
import java.util.List;

public class SeatUpdateDialogPort extends MVPBaseDialogFragment<SeatUpdatePresenter> implements SeatUpdateView {

    Unbinder unbinder;
    @BindView(R.id.rv_seats)
    RecyclerView rvSeats;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private int tableId;
    /**
     * Shared with the adapter by reference; showSeats clears and refills it rather than swapping
     * the object.
     */
    private ArrayList<QueueSeatBean> seats;
    private SeatsUpdateAdapter adapter;

    @Override
    protected SeatUpdatePresenter createPresenter() {
        return new SeatUpdatePresenter();
    }

    @Override
    public void close() {
        dismiss();
    }

    @Override
    public void showSeats(List<QueueSeatBean> seats) {
        this.seats.clear();
        this.seats.addAll(seats);
        adapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_seat_update_port, container, false);
        unbinder = ButterKnife.bind(this, view);
        tableId = getArguments().getInt("tableID");
        seats = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSeats.setLayoutManager(manager);
        adapter = new SeatsUpdateAdapter(seats);
        rvSeats.setAdapter(adapter);
        tvTitle.setText("编辑客位");
        return view;
    }

    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here means every return to the dialog discards unsaved rows.
        presenter.loadSeats(tableId);
    }

    @OnClick(R.id.tv_add)
    public void onTvAddClicked() {
        QueueSeatBean seat = new QueueSeatBean();
        seat.setTableId(tableId);
        seats.add(seat);
        // The full redraw also refreshes every row's position number.
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_save)
    public void onBtnSaveClicked() {
        // The presenter checks each row and closes the dialog only when every row has both a code
        // and a name.
        presenter.saveSeats(tableId, seats);
    }
}
