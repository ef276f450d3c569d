/*
 * Full-screen variant of the seat picker. It has a horizontal strip of table-type tabs above a
 * three-column seat grid. The presenter fills both through showSeatCounts and showSeats, which
 * refill lists the adapters already hold. SeatCountClickListenerPort marks the tapped tab and
 * reloads. SeatClickListenerPort passes the tapped seat's name to the listener and dismisses. The
 * first table id comes from the "tableId" argument and is loaded in onResume.
 */
package cn.com.pelribex.queue.dialog.chose;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.beans.SeatCountBean;
import cn.com.pelribex.queue.bluetooth.TimeUtils;
import cn.com.pelribex.queue.dialog.MVPBaseDialogFragment;
import cn.com.pelribex.queue.download.BasePresenter;
import cn.com.pelribex.queue.model.room.table.QueueSeatBean;

import java.util.ArrayList;
import java.util.List;

public class ChoseDialogPort extends MVPBaseDialogFragment implements ChoseDialogView {
    /**
     * ButterKnife fills these in onCreateView and sets them to null when unbound.
     */
    @BindView(R.id.rv_title)
    RecyclerView rvTitle;
    @BindView(R.id.rv_tables)
    RecyclerView rvTables;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    Unbinder unbinder;

    /**
     * Package-visible so SeatCountClickListenerPort can change the selected tab.
     */
    SeatCountPortAdapter seatCountAdapter;
    private SeatAdapter seatAdapter;

    /**
     * Optional. SeatClickListenerPort skips it when null but still dismisses.
     */
    OnSeatSelectedListener listener;

    private int tableId;

    @Override
    protected BasePresenter createPresenter() {
        return new SeatCountPresenter();
    }

    @Override
    public void showSeatCounts(List<SeatCountBean> seatCountBeans) {
        seatCounts.clear();
        seatCounts.addAll(seatCountBeans);
        seatCountAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSeats(List<QueueSeatBean> beans) {
        // The adapter was built over this same list, so the list is refilled in place and the
        // adapter sees the new rows.
        seats.clear();
        seats.addAll(beans);
        seatAdapter.notifyDataSetChanged();
        // With no seats, the tip replaces the grid.
        if (beans.isEmpty()) {
            llTip.setVisibility(View.VISIBLE);
            rvTables.setVisibility(View.GONE);
        } else {
            llTip.setVisibility(View.GONE);
            rvTables.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shared with the adapters and the click listeners, which index them by adapter position.
     */
    List<SeatCountBean> seatCounts = new ArrayList<>();
    List<QueueSeatBean> seats = new ArrayList<>();

    public void setOnSeatSelectedListener(OnSeatSelectedListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_chose, container, false);
        unbinder = ButterKnife.bind(this, view);

        // This throws without arguments. A missing key yields 0.
        tableId = getArguments().getInt("tableId");

        LinearLayoutManager seatCountLayoutManager = new LinearLayoutManager(context);
        seatCountLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        seatCountAdapter = new SeatCountPortAdapter(context, seatCounts);
        rvTitle.setLayoutManager(seatCountLayoutManager);
        rvTitle.setAdapter(seatCountAdapter);
        seatCountAdapter.setOnItemClickListener(new SeatCountClickListenerPort(this));

        // Three seats per row with an 8dp gap, half on each side of each cell.
        GridLayoutManager seatLayoutManager = new GridLayoutManager(context, 3);

        SeatSpacingDecoration spacingDecoration = new SeatSpacingDecoration(TimeUtils.dpToPx(8));

        seatLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        seatAdapter = new SeatAdapter(context, seats);
        rvTables.addItemDecoration(spacingDecoration);

        rvTables.setLayoutManager(seatLayoutManager);
        rvTables.setAdapter(seatAdapter);
        seatAdapter.setOnItemClickListener(new SeatClickListenerPort(this));
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind on the same binding throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The selection is set before loading, so the tab redraw from showSeatCounts highlights
        // it.
        seatCountAdapter.setSelectedTableId(tableId);
        ((ChoseDialogPresenter) presenter).loadSeats(tableId);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window setup is skipped when the fragment is not shown as a dialog.
        Dialog dialog = getDialog();
        if (null != dialog) {
            //设置dialog进场时的动画效果
            dialog.getWindow().setWindowAnimations(R.style.dialog_left_animation);
            // Sizing happens in onStart, once the dialog window exists; here it fills both
            // dimensions.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }
}
