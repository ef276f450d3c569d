/*
 * A full-screen dialog for editing the seats of one table. It reads the table id from its
 * arguments, shows that table's seats in an editable list, and hands the edited list to the
 * presenter to save. Views are built in onCreateView. On each onResume the presenter fills the
 * list from the database through showSeats. Adding a row appends a blank seat tied to the table.
 * The list field is the same object the adapter holds, so row edits, removals and additions are
 * all seen by save.
 */
package cn.com.pelribex.queue.dialog.seatupdate;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.dialog.MVPBaseDialogFragment;
import cn.com.pelribex.queue.model.room.table.QueueSeatBean;

import java.util.ArrayList;
import java.util.List;

public class SeatUpdateDialog extends MVPBaseDialogFragment<SeatUpdatePresenter> implements SeatUpdateView {

    Unbinder unbinder;
    @BindView(R.id.rv_seats)
    RecyclerView rvSeats;

    private int tableId;
    /**
     * Created once per view in onCreateView and never replaced; showSeats refills it in place so
     * the adapter keeps pointing at the same object.
     */
    List<QueueSeatBean> seats;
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
        // Sizes the window to the whole display and pins it to the right edge, using the dialog's
        // window animation style.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setWindowAnimations(R.style.MyDialogWindowAnim);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = dm.widthPixels;
        params.height = dm.heightPixels;
        params.gravity = Gravity.RIGHT;
        View view = inflater.inflate(R.layout.dialog_seat_update, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Reads the table id under the key "tableID"; the dialog must be given arguments before it
        // is shown.
        tableId = getArguments().getInt("tableID");
        seats = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration decor = new DividerItemDecoration(getActivity(),DividerItemDecoration.VERTICAL);
        decor.setDrawable(getResources().getDrawable(R.drawable.list_divider));
        rvSeats.addItemDecoration(decor);
        rvSeats.setLayoutManager(manager);
        adapter = new SeatsUpdateAdapter(seats);
        rvSeats.setAdapter(adapter);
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
        // Reloading on every resume replaces any unsaved rows with what the database holds.
        presenter.loadSeats(tableId);
    }

    @OnClick(R.id.tv_add)
    public void onTvAddClicked() {
        QueueSeatBean seat = new QueueSeatBean();
        seat.setTableId(tableId);
        seats.add(seat);
        // Only the new last row is announced, so existing rows keep their numbering.
        adapter.notifyItemInserted(seats.size()-1);
    }

    @OnClick(R.id.btn_save)
    public void onBtnSaveClicked() {
        presenter.saveSeats(tableId, seats);
    }
}
