/*
 * Connects SettingTvFragment's fields to views in its inflated layout and attaches their click
 * handlers. It also keeps each clickable view so unbind can detach the listeners later. The save
 * button gathers the current texts and selected states and passes them to the presenter's
 * saveSettings. The six image toggles each flip their own selected state and save nothing by
 * themselves. tv_setting_open broadcasts a push action, and tv_setting forwards to the fragment's
 * onTVSetting. unbind clears every field and listener and may run only once.
 */
package cn.com.pelribex.queue.fragments.tvsetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.push.bean.BasePushBean;
import cn.com.pelribex.queue.push.manager.PushClient;

public class SettingTvFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings are already gone, and
     * a second unbind throws.
     */
    private SettingTvFragment target;

    /**
     * Kept only so unbind can remove the listeners; the save button and both setting views have no
     * matching field on the fragment.
     */
    private View btnSaveView;
    private View ivHideTakeView;
    private View ivHideWaitView;
    private View ivCallStopVideoView;
    private View ivShowRollView;
    private View ivShowVideoView;
    private View ivHideMaxnumView;
    private View tvSettingOpenView;
    private View tvSettingView;


    /**
     * Each findRequiredView call fails if the layout lacks that id, so the layout must contain
     * every view looked up here.
     */
    @UiThread
    public SettingTvFragment_ViewBinding(final SettingTvFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onMBtnSaveClicked'");
        // The cast result is dropped; it only checks that btn_save is a Button.
        Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
        btnSaveView = view;
        // The debouncing listener ignores rapid repeated clicks, so one tap saves once.
        btnSaveView.setOnClickListener(new DebouncingOnClickListener() {
            // All values are read at click time, not at bind time, so fields bound further down
            // are already set when this runs. The argument order is title, showVideo, hideTake,
            // callStopVideo, showRoll, speed text, roll text, hideWait, hideMaxnum, which differs
            // from the field order. For example, with only the video toggle selected, the second
            // argument is true and the other booleans are false.
            @Override
            public void doClick(View v) {
                ((SettingPresenter) target.presenter).saveSettings(target.mEtTitle.getText().toString(),
                        target.mIvShowVideo.isSelected(),
                        target.mIvHideTake.isSelected(),
                        target.mIvCallStopVideo.isSelected(),
                        target.mIvShowRoll.isSelected(),
                        target.mEtRollSpeed.getText().toString(),
                        target.mEtRollText.getText().toString(),
                        target.mIvHideWait.isSelected(),
                        target.mIvHideMaxnum.isSelected());
            }
        });
        target.mEtTitle = Utils.castView(Utils.findRequiredView(source, R.id.et_title, "field 'mEtTitle'"), R.id.et_title, "field 'mEtTitle'", EditText.class);

        view = Utils.findRequiredView(source, R.id.iv_hide_take, "field 'mIvHideTake' and method 'onMTvHideTakeClicked'");
        target.mIvHideTake = Utils.castView(view, R.id.iv_hide_take, "field 'mIvHideTake'", ImageView.class);
        ivHideTakeView = view;
        ivHideTakeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Each click inverts the state, so two clicks return the toggle to its loaded
                // value. The change is not stored until save is pressed.
                target.mIvHideTake.setSelected(!target.mIvHideTake.isSelected());
            }
        });


        // The same invert-on-click pattern repeats for the remaining toggles below.
        view = Utils.findRequiredView(source, R.id.iv_hide_wait, "field 'mIvHideWait' and method 'onMTvHideWaitClicked'");
        target.mIvHideWait = Utils.castView(view, R.id.iv_hide_wait, "field 'mIvHideWait'", ImageView.class);
        ivHideWaitView = view;
        ivHideWaitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mIvHideWait.setSelected(!target.mIvHideWait.isSelected());
            }
        });


        view = Utils.findRequiredView(source, R.id.iv_call_stop_video, "field 'mIvCallStopVideo' and method 'onMIvCallStopVideoClicked'");
        target.mIvCallStopVideo = Utils.castView(view, R.id.iv_call_stop_video, "field 'mIvCallStopVideo'", ImageView.class);
        ivCallStopVideoView = view;
        ivCallStopVideoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mIvCallStopVideo.setSelected(!target.mIvCallStopVideo.isSelected());
            }
        });


        view = Utils.findRequiredView(source, R.id.iv_show_roll, "field 'mIvShowRoll' and method 'onMIvShowRollClicked'");
        target.mIvShowRoll = Utils.castView(view, R.id.iv_show_roll, "field 'mIvShowRoll'", ImageView.class);
        ivShowRollView = view;
        ivShowRollView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mIvShowRoll.setSelected(!target.mIvShowRoll.isSelected());
            }
        });


        view = Utils.findRequiredView(source, R.id.iv_show_video, "field 'mIvShowVideo' and method 'onMIvShowVideo'");
        target.mIvShowVideo = Utils.castView(view, R.id.iv_show_video, "field 'mIvShowVideo'", ImageView.class);
        ivShowVideoView = view;
        ivShowVideoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mIvShowVideo.setSelected(!target.mIvShowVideo.isSelected());
            }
        });


        view = Utils.findRequiredView(source, R.id.iv_hide_maxnum, "field 'mIvHideMaxnum' and method 'onMIvHideMaxnum'");
        target.mIvHideMaxnum = Utils.castView(view, R.id.iv_hide_maxnum, "field 'mIvHideMaxnum'", ImageView.class);
        ivHideMaxnumView = view;
        ivHideMaxnumView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mIvHideMaxnum.setSelected(!target.mIvHideMaxnum.isSelected());
            }
        });

        // Both texts are passed to saveSettings exactly as typed, with no parsing or trimming
        // here.
        target.mEtRollSpeed = Utils.castView(Utils.findRequiredView(source, R.id.et_roll_speed, "field 'mEtRollSpeed'"), R.id.et_roll_speed,
                "field 'mEtRollSpeed'", EditText.class);
        target.mEtRollText = Utils.castView(Utils.findRequiredView(source, R.id.et_roll_text, "field 'mEtRollText'"), R.id.et_roll_text,
                "field 'mEtRollText'", EditText.class);
        target.tvIpAddress = Utils.castView(Utils.findRequiredView(source, R.id.tv_ip_address, "field 'tvIpAddress'"),
                R.id.tv_ip_address, "field 'tvIpAddress'", TextView.class);

        // The fragment has no method behind this view. The listener builds a push bean with only
        // its action set and hands it to the shared PushClient to broadcast.
        tvSettingOpenView = Utils.findRequiredView(source, R.id.tv_setting_open, "method 'onOpenTvSettingClicked'");
        tvSettingOpenView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                PushClient pushClient = PushClient.getInstance();
                BasePushBean bean = new BasePushBean<>();
                bean.setPushAction("push_open_tv_setting");
                pushClient.broadcast(bean);
            }
        });


        // Delegating keeps the activity-or-callback choice in the fragment's onTVSetting.
        tvSettingView = Utils.findRequiredView(source, R.id.tv_setting, "method 'onTVSetting'");
        tvSettingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTVSetting();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // this.target is cleared before the fields, so a repeated call hits the check above
        // instead of writing into a fragment again.
        SettingTvFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // After this, the fragment's SettingView setters must not run until a new binding exists,
        // because every view field is null.
        target.mEtTitle = null;
        target.mIvHideTake = null;
        target.mIvHideWait = null;
        target.mIvCallStopVideo = null;
        target.mIvShowRoll = null;
        target.mIvShowVideo = null;
        target.mIvHideMaxnum = null;
        target.mEtRollSpeed = null;
        target.mEtRollText = null;
        target.tvIpAddress = null;

        // Detaching each listener drops the anonymous classes' references to target as well as the
        // view references.
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
        ivHideTakeView.setOnClickListener(null);
        ivHideTakeView = null;
        ivHideWaitView.setOnClickListener(null);
        ivHideWaitView = null;
        ivCallStopVideoView.setOnClickListener(null);
        ivCallStopVideoView = null;
        ivShowRollView.setOnClickListener(null);
        ivShowRollView = null;
        ivShowVideoView.setOnClickListener(null);
        ivShowVideoView = null;
        ivHideMaxnumView.setOnClickListener(null);
        ivHideMaxnumView = null;
        tvSettingOpenView.setOnClickListener(null);
        tvSettingOpenView = null;
        tvSettingView.setOnClickListener(null);
        tvSettingView = null;
    }
}
