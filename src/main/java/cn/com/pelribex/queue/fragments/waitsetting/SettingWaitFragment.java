/*
 * Shows a vertical, divider-separated list of waiting entries and asks its presenter to reload it
 * whenever the fragment resumes or becomes visible again. The presenter returns results through
 * showWaitList. That method replaces the contents of the one list the adapter was built on and
 * then refreshes the adapter. The clear button, wired in the generated binding, calls the
 * presenter's resetNumber. onCreateView must run before showWaitList, because waitList and adapter
 * are created there.
 */
package cn.com.pelribex.queue.fragments.waitsetting;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.adapters.WaitingInfoAdapter;
import cn.com.pelribex.queue.download.BasePresenter;
import cn.com.pelribex.queue.download.SettingWaitPresenterImpl;
import cn.com.pelribex.queue.fragments.MVPBaseFragment;
import cn.com.pelribex.queue.push.bean.PushWaitinfoBean;
import cn.com.pelribex.queue.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SettingWaitFragment extends MVPBaseFragment implements SettingWaitView {
    @BindView(R.id.rv_wait)
    RecyclerView rvWait;
    private WaitingInfoAdapter adapter;
    private List<PushWaitinfoBean> waitList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_wait, container, false);
        ButterKnife.bind(this, view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                getActivity(), LinearLayoutManager.VERTICAL, false);
        rvWait.setLayoutManager(linearLayoutManager);
        // waitList is created once and handed to the adapter below. showWaitList changes it in
        // place rather than replacing it, so the adapter keeps reading the same list object.
        waitList = new ArrayList<>();
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration
                .VERTICAL);
        Drawable divider = getResources().getDrawable(R.drawable.recycler_view_divider);
        dividerItemDecoration.setDrawable(divider);
        rvWait.addItemDecoration(dividerItemDecoration);
        adapter = new WaitingInfoAdapter(getActivity(), waitList);
        rvWait.setAdapter(adapter);
        return view;
    }

    @Override
    protected BasePresenter createPresenter() {
        // onHiddenChanged, onResume and the binding's click handler all cast the presenter to
        // SettingWaitPresenter, so this must return that subtype.
        return new SettingWaitPresenterImpl();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible; hiding it triggers nothing.
        if (!hidden) {
            ((SettingWaitPresenter) presenter).loadWaitList();
        }
    }

    @Override
    public void showWaitList(List<PushWaitinfoBean> waitingInforList) {
        // Clearing before addAll leaves the list holding exactly the delivered entries, with no
        // duplicates from earlier loads. An empty input empties the list.
        waitList.clear();
        waitList.addAll(waitingInforList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showToast(String toast) {
        ToastUtil.showToast(toast);
    }

    @Override
    public void onResume() {
        // Reloading here as well as in onHiddenChanged refreshes the list both when returning to
        // the screen and when the fragment is shown again after being hidden.
        super.onResume();
        ((SettingWaitPresenter) presenter).loadWaitList();
    }
}
