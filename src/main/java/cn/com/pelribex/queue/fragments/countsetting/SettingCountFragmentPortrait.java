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
import com.github.mikephil.charting.data.d_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Portrait count screen: horizontal title tabs choose which counts feed the vertical wait list and
 * the pie chart.
 */
public class SettingCountFragmentPortrait extends MVPBaseFragment implements CountSettingView {
    @BindView(R.id.rv_count)
    RecyclerView rvWait;
    @BindView(R.id.rv_title)
    RecyclerView rvTitle;
    @BindView(R.id.mChart)
    PieChart mChart;
    private SimpleCountInfoAdapter waitAdapter;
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
        // Both adapters keep a reference to these lists, so the lists are only ever refilled in
        // place.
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
        // A tap on a title tab moves the selection and asks the presenter for that title's data.
        titleAdapter.setOnItemClickListener(new PortraitItemClickListener(this));
        mChart.l0(false);

        mChart.g().f(false);
        mChart.v(0.95f);
        mChart.w(10, 20, 10, 19);

        mChart.d0(true);

        mChart.g0(Color.WHITE);

        mChart.j0(Color.WHITE);
        mChart.i0(255);

        mChart.k0(61f);
        mChart.h0(80f);
        mChart.b0(true);
        mChart.a0("\u53d6\u53f7\u603b\u6570");
        mChart.L(true);

        mChart.K(90);

        mChart.x(true);
        mChart.e0(Color.argb(255,51,51,51));
        mChart.f0(12f);
        //图例
        c.f.a.a.b.d_2 l = mChart.n();
        l.B(c.f.a.a.b.d_2.e_2.TOP);
        l.z(c.f.a.a.b.d_2.c_2.CENTER);
        l.A(c.f.a.a.b.d_2.d_3.VERTICAL);
        l.x(false);
        l.f(false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((CountSettingPresenter) presenter).loadCounts();
    }


    @Override
    protected BasePresenter createPresenter() {
        return new CountSettingPresenterImpl(context);
    }


    @Override
    public void showTitleCounts(List<CountInfoBean> counts) {
        // New titles always reset the selection to the first tab. With an empty list,
        // selectTitle(0) is still sent to the presenter.
        titleBeans.clear();
        titleBeans.addAll(counts);
        titleAdapter.notifyDataSetChanged();
        titleAdapter.setSelectedPosition(0);
        ((CountSettingPresenter) presenter).selectTitle(0);
    }



    @Override
    public void showWaitCounts(List<CountInfoBean> counts) {
        waitBeans.clear();
        waitBeans.addAll(counts);
        waitAdapter.notifyDataSetChanged();
    }


    @Override
    public void showPieData(d_2 pieData) {
        // Data is set first and the chart is redrawn afterwards, so the redraw shows the new data.
        mChart.u(pieData);
        mChart.b0(true);
        mChart.c0(false);
        mChart.p(null);
        mChart.invalidate();
        mChart.a(1400);
    }

    @Override
    public void showCenterText(SpannableString centerText) {
        // The null check covers calls that arrive after unbind has cleared mChart.
        if (mChart != null) {
            mChart.a0(centerText);
        }
    }

    @Override
    public void updatePieData(d_2 pieData) {
        // Same sequence as showPieData, except the flag is set to true and set before the data.
        mChart.c0(true);
        mChart.u(pieData);
        mChart.p(null);
        mChart.invalidate();
        mChart.a(1400);
    }

}
