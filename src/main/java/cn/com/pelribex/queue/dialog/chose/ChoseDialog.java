/*
 * Seat picker shown as a left-anchored dialog fragment. It has a horizontal strip of table-type
 * tabs with counts above a five-column grid of seats. The presenter fills both through
 * showSeatCounts and showSeats, which refill lists the adapters already hold. Tapping a tab marks
 * its table id on the tab adapter and reloads through the presenter. Tapping a seat passes its
 * name to the listener and dismisses the dialog. The first table id comes from the "tableId"
 * argument and is loaded in onResume.
 */
package cn.com.pelribex.queue.dialog.chose;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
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

public class ChoseDialog extends MVPBaseDialogFragment implements ChoseDialogView {
    /**
     * Bound views are the tab strip, the seat grid and a tip shown instead of an empty grid. They
     * are filled in onCreateView and set back to null by unbind.
     */
    @BindView(R.id.rv_title)
    RecyclerView rvTitle;
    @BindView(R.id.rv_tables)
    RecyclerView rvTables;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    Unbinder unbinder;

    /**
     * Package-visible so SeatCountClickListener can change the selected tab.
     */
    SeatCountAdapter seatCountAdapter;
    private SeatAdapter seatAdapter;

    /**
     * Optional. SeatClickListener skips it when null but still dismisses.
     */
    OnSeatSelectedListener listener;

    private int tableId;

    @Override
    protected BasePresenter createPresenter() {
        return new SeatCountPresenter();
    }

    @Override
    public void showSeatCounts(List<SeatCountBean> seatCountBeans) {
        // The adapter was built over this same list, so the list is refilled in place. Assigning a
        // new list would leave the adapter showing the old rows.
        seatCounts.clear();
        seatCounts.addAll(seatCountBeans);
        seatCountAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSeats(List<QueueSeatBean> beans) {
        seats.clear();
        seats.addAll(beans);
        seatAdapter.notifyDataSetChanged();
        // An empty result swaps the grid for the tip view instead of leaving a blank area.
        if (beans.isEmpty()) {
            llTip.setVisibility(View.VISIBLE);
            rvTables.setVisibility(View.GONE);
        } else {
            llTip.setVisibility(View.GONE);
            rvTables.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The adapters and click listeners share these lists and index them by adapter position, so
     * they must match what is on screen.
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

        // This throws if the fragment has no arguments. A missing key gives 0.
        tableId = getArguments().getInt("tableId");

        LinearLayoutManager seatCountLayoutManager = new LinearLayoutManager(context);
        seatCountLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        seatCountAdapter = new SeatCountAdapter(context, seatCounts);
        rvTitle.setLayoutManager(seatCountLayoutManager);
        rvTitle.setAdapter(seatCountAdapter);
        seatCountAdapter.setOnItemClickListener(new SeatCountClickListener(this));

        // Five seats per row. The 15dp gap is split by SeatSpacingDecoration into a half on each
        // side of every cell.
        GridLayoutManager seatLayoutManager = new GridLayoutManager(context, 5);

        SeatSpacingDecoration spacingDecoration = new SeatSpacingDecoration(TimeUtils.dpToPx(15));

        seatLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        seatAdapter = new SeatAdapter(context, seats);
        rvTables.addItemDecoration(spacingDecoration);

        rvTables.setLayoutManager(seatLayoutManager);
        rvTables.setAdapter(seatAdapter);
        seatAdapter.setOnItemClickListener(new SeatClickListener(this));
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. A second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The selection is set before loading, so the tabs redrawn by showSeatCounts highlight the
        // current type.
        seatCountAdapter.setSelectedTableId(tableId);
        ((ChoseDialogPresenter) presenter).loadSeats(tableId);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, and window setup is then
        // skipped.
        Dialog dialog = getDialog();
        if (null != dialog) {
            //设置dialog进场时的动画效果
            dialog.getWindow().setWindowAnimations(R.style.dialog_left_animation);

            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

            // The dialog fills the screen height and sits at the left. Its width is the screen
            // width minus 360dp. For example, a 1920 px screen where 360dp is 720 px gives 1200
            // px.
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.height = dm.heightPixels;
            layoutParams.width = dm.widthPixels - TimeUtils.dpToPx(360);
            layoutParams.gravity = Gravity.LEFT;
            dialog.getWindow().setAttributes(layoutParams);
        }
    }
}
