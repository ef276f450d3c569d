/*
 * Shows a single vertical list of count entries and asks the presenter to reload it each time the
 * fragment resumes or becomes visible again. The presenter's results arrive in showWaitCounts,
 * which refills the list the adapter was built with and redraws it. Clicks on the print button are
 * wired to the presenter's printCounts by SettingCountFragment_ViewBinding.
 */
package cn.com.pelribex.queue.fragments.countsetting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.adapters.CountInfoAdapter;
import cn.com.pelribex.queue.beans.CountInfoBean;
import cn.com.pelribex.queue.download.BasePresenter;
import cn.com.pelribex.queue.download.CountSettingPresenterImpl;
import cn.com.pelribex.queue.fragments.MVPBaseFragment;

import com.github.mikephil.charting.data.PieData;

import java.util.ArrayList;
import java.util.List;

public class SettingCountFragment extends MVPBaseFragment implements CountSettingView {
    @BindView(R.id.rv_count)
    RecyclerView rvCount;
    /**
     * Handed to CountInfoAdapter in onCreateView and afterwards only cleared and refilled, never
     * reassigned, before each notifyDataSetChanged.
     */
    List<CountInfoBean> countBeans;
    private CountInfoAdapter countAdapter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.countsetting_activity, container, false);
        // ButterKnife assigns rvCount here, so this must run before the RecyclerView is configured
        // below.
        ButterKnife.bind(this, view);
        LinearLayoutManager mMannageer = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvCount.setLayoutManager(mMannageer);//设置布局管理器
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.divide_line_draw));
        rvCount.addItemDecoration(divider);
        countBeans = new ArrayList<>();
        countAdapter = new CountInfoAdapter(context, countBeans);
        rvCount.setAdapter(countAdapter);
        return view;
    }
    @Override
    protected BasePresenter createPresenter() {
        return new CountSettingPresenterImpl(context);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged fires when a FragmentTransaction shows or hides the fragment, which
        // onResume does not cover. Reloading here catches show() after hide(), while onResume
        // catches returning to the host activity.
        if (!hidden) {
            ((CountSettingPresenter) presenter).loadCounts();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((CountSettingPresenter) presenter).loadCounts();
    }

    @Override
    public void showTitleCounts(List<CountInfoBean> counts) {

    }

    @Override
    public void showWaitCounts(List<CountInfoBean> counts) {
        for (CountInfoBean bean : counts) {
            Log.d("SettingCountFragment", bean.toString());
        }
        // Clearing and refilling keeps the same list instance given to the adapter.
        // notifyDataSetChanged then redraws every row; an empty counts list leaves the
        // RecyclerView blank.
        countBeans.clear();
        countBeans.addAll(counts);
        countAdapter.notifyDataSetChanged();
    }

    @Override
    public void showPieData(PieData pieData) {

    }

    @Override
    public void showCenterText(SpannableString centerText) {

    }

    @Override
    public void updatePieData(PieData pieData) {

    }
}
