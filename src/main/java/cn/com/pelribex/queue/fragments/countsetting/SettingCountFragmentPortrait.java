/*
 * Portrait count screen with a horizontal row of selectable titles, a vertical list of waiting
 * counts, and a pie chart configured once in onCreateView. Once the view exists it asks the
 * presenter to load counts. When showTitleCounts arrives it fills the titles, selects the first,
 * and calls selectTitle(0); later title taps reach selectTitle through PortraitItemClickListener.
 * Chart contents come through showPieData, updatePieData and showCenterText. Both lists are
 * refilled in place rather than replaced.
 */
package cn.com.pelribex.queue.fragments.countsetting;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.adapters.SelectableCountInfoAdapter;
import cn.com.pelribex.queue.adapters.SimpleCountInfoAdapter;
import cn.com.pelribex.queue.beans.CountInfoBean;
import cn.com.pelribex.queue.download.BasePresenter;
import cn.com.pelribex.queue.download.CountSettingPresenterImpl;
import cn.com.pelribex.queue.fragments.MVPBaseFragment;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;

import java.util.ArrayList;
import java.util.List;

public class SettingCountFragmentPortrait extends MVPBaseFragment implements CountSettingView {
    @BindView(R.id.rv_count)
    RecyclerView rvWait;
    @BindView(R.id.rv_title)
    RecyclerView rvTitle;
    @BindView(R.id.mChart)
    PieChart mChart;
    private SimpleCountInfoAdapter waitAdapter;
    /**
     * Package-private: PortraitItemClickListener changes its selection directly. titleBeans and
     * waitBeans are the lists given to the two adapters and are only refilled, never reassigned.
     */
    SelectableCountInfoAdapter titleAdapter;
    List<CountInfoBean> titleBeans;
    List<CountInfoBean> waitBeans;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.countsetting_activity_portrait, container, false);
        ButterKnife.bind(this, view);
        LinearLayoutManager mMannageer = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvWait.setLayoutManager(mMannageer);//设置布局管理器
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.divide_line_draw));
        rvWait.addItemDecoration(divider);
        waitBeans = new ArrayList<>();
        waitAdapter = new SimpleCountInfoAdapter(context, waitBeans);
        rvWait.setAdapter(waitAdapter);
        LinearLayoutManager mMannageer1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvTitle.setLayoutManager(mMannageer1);//设置布局管理器
        DividerItemDecoration divider1 = new DividerItemDecoration(getActivity(), DividerItemDecoration.HORIZONTAL);
        divider1.setDrawable(getResources().getDrawable(R.drawable.divide_line_draw_horizontal));
        rvTitle.addItemDecoration(divider1);
        titleBeans = new ArrayList<>();
        titleAdapter = new SelectableCountInfoAdapter(context, titleBeans);
        rvTitle.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener(new PortraitItemClickListener(this));
        // Slices show their raw values rather than values converted to percentages.
        mChart.setUsePercentValues(false);

        mChart.getDescription().setEnabled(false);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        // Extra space around the chart, in the order left 10, top 20, right 10, bottom 19.
        mChart.setExtraOffsets(10, 20, 10, 19);

        mChart.setDrawHoleEnabled(true);

        mChart.setHoleColor(Color.WHITE);

        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(255);

        // Both radii are percentages of the chart radius. With the hole at 80, the slices form a
        // ring over the outer 20 percent.
        mChart.setTransparentCircleRadius(61f);
        mChart.setHoleRadius(80f);
        mChart.setDrawCenterText(true);
        // Placeholder center text, shown until the presenter supplies its own through
        // showCenterText.
        mChart.setCenterText("\u53d6\u53f7\u603b\u6570");
        mChart.setRotationEnabled(true);

        // An angle of 90 starts the first slice at the bottom, since MPAndroidChart measures
        // clockwise from the right-hand side; its default of 270 is the top.
        mChart.setRotationAngle(90);

        mChart.setHighlightPerTapEnabled(true);
        // Opaque dark gray (51, 51, 51) for slice labels, which are only drawn once updatePieData
        // enables them.
        mChart.setEntryLabelColor(Color.argb(255,51,51,51));
        mChart.setEntryLabelTextSize(12f);
        //图例
        Legend l = mChart.getLegend();
        // The final setEnabled(false) hides the legend, so these alignment settings only matter if
        // it is enabled again.
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setEnabled(false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Loading starts after onCreateView has returned, so the bound views, adapters and lists
        // already exist if the presenter calls back at once. Unlike SettingCountFragment, there is
        // no reload on resume or show.
        super.onViewCreated(view, savedInstanceState);
        ((CountSettingPresenter) presenter).loadCounts();
    }


    @Override
    protected BasePresenter createPresenter() {
        return new CountSettingPresenterImpl(context);
    }


    @Override
    public void showTitleCounts(List<CountInfoBean> counts) {
        // After the refill, position 0 is selected and sent to the presenter, so every reload
        // resets to the first title and requests its data. selectTitle(0) is called even when
        // counts is empty.
        titleBeans.clear();
        titleBeans.addAll(counts);
        titleAdapter.notifyDataSetChanged();
        titleAdapter.setSelectedPosition(0);
        ((CountSettingPresenter) presenter).selectTitle(0);
    }



    @Override
    public void showWaitCounts(List<CountInfoBean> counts) {
        // Same in-place refill as the title list; no selection is involved.
        waitBeans.clear();
        waitBeans.addAll(counts);
        waitAdapter.notifyDataSetChanged();
    }


    @Override
    public void showPieData(PieData pieData) {
        mChart.setData(pieData);
        mChart.setDrawCenterText(true);
        // Entry labels are off here and on in updatePieData; otherwise both methods follow the
        // same refresh steps.
        mChart.setDrawEntryLabels(false);
        // Clears any slice highlighted by a tap, since that entry may not exist in the new data.
        mChart.highlightValues(null);
        mChart.invalidate();
        // The duration is in milliseconds, giving a 1.4-second grow animation that redraws the
        // chart as it runs.
        mChart.animateY(1400);
    }

    @Override
    public void showCenterText(SpannableString centerText) {
        // unbind sets mChart to null, so this check lets center text arriving after the views are
        // released be skipped.
        if (mChart != null) {
            mChart.setCenterText(centerText);
        }
    }

    @Override
    public void updatePieData(PieData pieData) {
        mChart.setDrawEntryLabels(true);
        mChart.setData(pieData);
        mChart.highlightValues(null);
        mChart.invalidate();
        mChart.animateY(1400);
    }

}
