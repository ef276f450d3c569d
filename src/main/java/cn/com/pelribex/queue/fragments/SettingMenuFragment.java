/*
 * Side menu of seven text items that act as tabs. Any click clears every selected state, selects
 * the clicked item, and reports its code to the ValueListener. The codes are wait 0, count 1,
 * print 2, custom 3, common 4, tv 6 and feedback 7.
 */
package cn.com.pelribex.queue.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.listener.ValueListener;

public class SettingMenuFragment extends Fragment {

    @BindView(R.id.tv_wait)
    TextView tvWait;

    @BindView(R.id.tv_common)
    TextView tvCommon;

    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.tv_feedback)
    TextView tvFeedback;

    @BindView(R.id.tv_custom)
    TextView tvCustom;

    @BindView(R.id.tv_print)
    TextView tvPrint;

    @BindView(R.id.tv_tv)
    TextView mTvTv;

    private View rootView;
    private ValueListener listener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_menu_setting, container, false);
        ButterKnife.bind(this, rootView);
        // performClick runs onClick at once, so the wait tab starts selected and the listener
        // receives 0. For that reason setListener must be called before the view is created.
        tvWait.performClick();
        return rootView;
    }

    public void setListener(ValueListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.tv_wait, R.id.tv_common, R.id.tv_print, R.id.tv_count, R.id.tv_custom, R.id.tv_feedback, R.id.tv_tv})
    public void onClick(View view) {
        // Resetting all items first keeps exactly one item selected after each click.
        tvCommon.setSelected(false);
        tvCustom.setSelected(false);
        tvPrint.setSelected(false);
        tvWait.setSelected(false);
        tvCount.setSelected(false);
        tvFeedback.setSelected(false);
        mTvTv.setSelected(false);
        // No item sends 5, and an id outside the list leaves every item unselected without calling
        // the listener.
        switch (view.getId()) {
            case R.id.tv_wait:
                tvWait.setSelected(true);
                listener.onValue(0);
                break;
            case R.id.tv_print:
                tvPrint.setSelected(true);
                listener.onValue(2);
                break;
            case R.id.tv_custom:
                tvCustom.setSelected(true);
                listener.onValue(3);
                break;
            case R.id.tv_common:
                tvCommon.setSelected(true);
                listener.onValue(4);
                break;
            case R.id.tv_count:
                tvCount.setSelected(true);
                listener.onValue(1);
                break;
            case R.id.tv_feedback:
                tvFeedback.setSelected(true);
                listener.onValue(7);
                break;
            case R.id.tv_tv:
                mTvTv.setSelected(true);
                listener.onValue(6);
                break;
        }
    }
}
