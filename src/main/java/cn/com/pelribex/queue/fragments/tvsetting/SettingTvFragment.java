/*
 * Shows and edits the TV display settings: the store title, the scrolling text and its speed as
 * text fields, and six on/off options kept as the selected state of image views. On every resume
 * the fragment asks the presenter from createPresenter to loadSettings, and the SettingView
 * setters write the values into the bound views. SettingTvFragment_ViewBinding wires the save and
 * toggle clicks. ButterKnife.bind creates it in onCreateView, and onDestroyView undoes it. The
 * tv_setting click opens the text color dialog inside SettingActivity and otherwise hands off to
 * the host's TopViewCallback.
 */
package cn.com.pelribex.queue.fragments.tvsetting;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.activities.SettingActivity;
import cn.com.pelribex.queue.activities.TopViewCallback;
import cn.com.pelribex.queue.bluetooth.TimeUtils;
import cn.com.pelribex.queue.download.BasePresenter;
import cn.com.pelribex.queue.fragments.MVPBaseFragment;

public class SettingTvFragment extends MVPBaseFragment implements SettingView {

    /**
     * Set in onCreateView and released in onDestroyView; the view fields below are only non-null
     * between those two calls, because unbind sets them back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    /**
     * For each of these image toggles the selected state is the option's value: clicks flip it and
     * save reads it.
     */
    @BindView(R.id.iv_hide_take)
    ImageView mIvHideTake;
    @BindView(R.id.iv_hide_wait)
    ImageView mIvHideWait;
    @BindView(R.id.iv_call_stop_video)
    ImageView mIvCallStopVideo;
    @BindView(R.id.iv_show_roll)
    ImageView mIvShowRoll;
    @BindView(R.id.iv_show_video)
    ImageView mIvShowVideo;
    @BindView(R.id.iv_hide_maxnum)
    ImageView mIvHideMaxnum;
    @BindView(R.id.et_roll_speed)
    EditText mEtRollSpeed;
    @BindView(R.id.et_roll_text)
    EditText mEtRollText;

    @BindView(R.id.tv_ip_address)
    TextView tvIpAddress;

    /**
     * Assigned only when the host context implements TopViewCallback; otherwise it stays null.
     */
    private TopViewCallback settingCallback;

    /**
     * 设置滚动字幕速度
     */
    @Override
    public void setRollSpeed(String result) {
        // The speed stays a string here and goes back to the presenter as a string on save, so no
        // number parsing happens in this fragment.
        mEtRollSpeed.setText(result);
    }

    /**
     * 创建SettingPresenter
     */
    @Override
    protected BasePresenter createPresenter() {
        return new SettingPresenterImpl();
    }

    /**
     * 设置门店名称
     */
    @Override
    public void setTitle(String storeName) {
        mEtTitle.setText(storeName);
    }

    /**
     * 是否隐藏待等位排队取号
     */
    @Override
    public void setHideWait(boolean hidden) {
        mIvHideWait.setSelected(hidden);
    }

    /**
     * 叫号时是否停止视频
     */
    @Override
    public void setCallStopVideo(boolean stop) {
        mIvCallStopVideo.setSelected(stop);
    }

    /**
     * 设置滚动内容
     */
    @Override
    public void setRollingText(String showScrollText) {
        mEtRollText.setText(showScrollText);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof TopViewCallback) {
            settingCallback = (TopViewCallback) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The tv_setting_ip address row is a fixed label, tab characters, then the address from
        // TimeUtils, set once per view creation.
        View root = inflater.inflate(R.layout.fragment_tv_setting, container, false);
        unbinder = ButterKnife.bind(this, root);
        tvIpAddress.setText("主程序地址\t\t\t".concat(TimeUtils.getIpAddress()));
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        // onResume always follows onCreateView, so the bound views exist when loadSettings runs.
        // Settings are re-read each time the fragment comes back to the foreground.
        super.onResume();
        ((SettingPresenter) presenter).loadSettings();
    }

    /**
     * 弹出对话框
     */
    @OnClick({R.id.tv_setting})
    public void onTVSetting() {
        // Inside SettingActivity the dialog is shown as a child fragment. Any other host must have
        // implemented TopViewCallback, because settingCallback is only set in that case.
        if (activity instanceof SettingActivity) {
            TextColorSettingDialogFragment dialogFragment = new TextColorSettingDialogFragment();
            dialogFragment.show(getChildFragmentManager(), "dialogFragment");
        } else {
            settingCallback.onUpdate();
        }
    }

    /**
     * 是否显示滚动字幕
     */
    @Override
    public void setRolling(boolean show) {
        mIvShowRoll.setSelected(show);
    }

    /**
     * 是否隐藏取号窗口
     */
    @Override
    public void setHideTake(boolean hidden) {
        mIvHideTake.setSelected(hidden);
    }

    /**
     * 是否显示视频
     */
    @Override
    public void setShowVideo(boolean show) {
        mIvShowVideo.setSelected(show);
    }

    /**
     * 设置是否隐藏最大排队号码
     */
    @Override
    public void setHideMaxnum(boolean hide) {
        mIvHideMaxnum.setSelected(hide);
    }
}
