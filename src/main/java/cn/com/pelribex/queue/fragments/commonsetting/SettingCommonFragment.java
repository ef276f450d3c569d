/*
 * Drives the common settings screen of the queue app. ButterKnife binds the views, throttled
 * button clicks go to separate observers, popup menus write choices straight to PreferenceStore,
 * and on every resume the presenter fills the fields through the SettingCommonView setters.
 * Activation runs in steps: the login result reaches handleLoginResponse, which may prompt for an
 * update or a data sync before McInfoModel fetches merchant info. mcInfoCallback then stores that
 * info, checks the device clock with isTimeError, and only after that calls
 * saveLoginAndFetchMcInfo. onCreateView must run before any of this, since it creates mcInfoModel
 * and the loading dialog.
 */
package cn.com.pelribex.queue.fragments.commonsetting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.PopupMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.beans.response.GetMcInfoResponse;
import cn.com.pelribex.queue.beans.response.LoginResponse;
import cn.com.pelribex.queue.bluetooth.TimeUtils;
import cn.com.pelribex.queue.dialog.ConfirmCancelDialog;
import cn.com.pelribex.queue.dialog.LoadingDialog;
import cn.com.pelribex.queue.download.BasePresenter;
import cn.com.pelribex.queue.download.LoginPresenter;
import cn.com.pelribex.queue.fragments.MVPBaseFragment;
import cn.com.pelribex.queue.model.McInfoCallback;
import cn.com.pelribex.queue.model.McInfoModel;
import cn.com.pelribex.queue.util.CommonUtils;
import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.util.ToastUtil;

public class SettingCommonFragment extends MVPBaseFragment implements SettingCommonView {
    public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.iv_remote)
    ImageView ivRemote;
    @BindView(R.id.et_tip)
    EditText etTip;
    @BindView(R.id.et_shop_account)
    EditText etShopAccount;
    @BindView(R.id.et_shop_pwd)
    EditText etShopPwd;
    @BindView(R.id.btn_active)
    Button btnActive;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_active_time)
    TextView tvActiveTime;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.et_operate_num)
    EditText etOperateNum;
    @BindView(R.id.ll_allelic_time)
    LinearLayout llAllelicTime;
    @BindView(R.id.tv_allelic_time_config)
    TextView tvAllelicTimeConfig;
    @BindView(R.id.tv_take_number_config)
    TextView tvTakeNumberConfig;
    @BindView(R.id.et_over_time)
    TextView etOverTime;
    @BindView(R.id.et_over_table_num)
    TextView etOverTableNum;
    @BindView(R.id.tv_queue_data_time)
    TextView tvQueueDataTime;
    @BindView(R.id.btn_login_out)
    Button btnLoginOut;
    @BindView(R.id.tv_ip_address)
    TextView tvIpAddress;
    /**
     * Each popup menu is built on its first click and reused afterwards, so its items and listener
     * are added only once.
     */
    protected PopupMenu allelicTimeMenu;
    protected PopupMenu takeNumberMenu;
    protected PopupMenu queueDataTimeMenu;
    /**
     * Created in onCreateView, and created again by showLoading if it is still null.
     */
    private LoadingDialog loadingDialog2;
    /**
     * Created in onCreateView around mcInfoCallback; handleLoginResponse dereferences it, so it
     * must be set by then.
     */
    private McInfoModel mcInfoModel;
    /**
     * One confirm dialog per fragment, created on first use by showConfirmCancelFor and reused
     * after that.
     */
    private ConfirmCancelDialog confirmDialog2;

    /**
     * Merchant info is stored and shown before the clock check, so a wrong local time still leaves
     * the name saved but stops the saveLoginAndFetchMcInfo call.
     */
    private McInfoCallback mcInfoCallback = new McInfoCallback() {
        @Override
        public void onMcInfoSuccess(GetMcInfoResponse getMcInfoResponse) {
            PreferenceStore.setMcName(getMcInfoResponse.data.mcName);
            PreferenceStore.setQueueUrl(getMcInfoResponse.data.queueUrl);
            tvShopName.setText(getMcInfoResponse.data.mcName);
            showToast("获取商户信息成功");
            if (SettingCommonFragment.this.isTimeError(getMcInfoResponse.data.sysTime)) {
                return;
            }
            ((SettingCommonPresenter) presenter).saveLoginAndFetchMcInfo(etShopAccount.getText().toString(), etShopPwd.getText().toString());
        }

        // Failures and network errors leave the screen and the stored values unchanged.
        @Override
        public void onMcInfoFailed(String message) {
        }

        @Override
        public void onMcInfoNetError() {
        }
    };

    @Override
    public void setShopAccount(String mcId) {
        etShopAccount.setText(mcId);
    }

    @Override
    public void setShopPwd(String shopPwd) {
        etShopPwd.setText(shopPwd);
    }

    @Override
    public void setShopName(String shopName) {
        tvShopName.setText(shopName);
    }

    @Override
    public void setActiveTime(String activateTime) {
        tvActiveTime.setText(activateTime);
    }

    @Override
    public void setVersion(String version) {
        tvVersion.setText(version);
    }

    @Override
    public void setCode(String mcId) {
        tvCode.setText(mcId);
    }

    @Override
    public void setRemoteSelected(boolean selected) {
        ivRemote.setSelected(selected);
        // The allelic-time row follows the remote toggle, so it is refreshed whenever the
        // presenter sets the toggle.
        SettingCommonFragment.this.updateAllelicTimeView();
    }

    @Override
    public void setTip(String tip) {
        etTip.setText(tip);
    }

    @Override
    public void setOperateNum(String operateNum) {
        etOperateNum.setText(operateNum);
    }

    @Override
    public void setOverTime(String overTime) {
        etOverTime.setText(overTime);
    }

    @Override
    public void setOverTableNum(String overTableNum) {
        etOverTableNum.setText(overTableNum);
    }

    @Override
    public void showLoading() {
        if (loadingDialog2 == null) {
            loadingDialog2 = new LoadingDialog();
        }
        loadingDialog2.show(getChildFragmentManager(), "LoadingDialog");
    }

    @Override
    public void dismissLoadingDialog() {
        if (loadingDialog2 != null) {
            loadingDialog2.dismiss();
        }
    }

    @Override
    public void handleLoginResponse(LoginResponse loginResponse) {
        // The update prompt is skipped only when the server does not require an update and the
        // local version name is not lower by String.compareTo. For example, local "2.1" against
        // "2.0" compares positive, so the flow continues.
        if (loginResponse.isNeedUpdate == 0 && TimeUtils.getVersionName(this.getContext()).compareTo(loginResponse.appNewVersion) >= 0) {
            // The sync dialog appears when this is not the first login and either the server asks
            // for a client update or the stored update-config shop id differs from the response's.
            // Otherwise merchant info is fetched directly.
            if (loginResponse.isFirstLogin == 0 && (loginResponse.isUpdateClient == 1 || !PreferenceStore.getUpdateConfigMcid().equals(loginResponse.mcID))) {
                // Confirm loads the merchant configuration. Cancel runs NoOpClickListener, so no
                // merchant-info request starts from this dialog.
                SettingCommonFragment.this.showCustomConfirmCancelWithTitle("同步排队数据", "点击【确认】按钮，可以自动同步当前门店的排队信息和原有设备排队APP的设置信息", "确认", (view) -> {
                    mcInfoModel.getMcInfoConfig(getContext());
                }, "取消", NoOpClickListener.INSTANCE);
            } else {
                mcInfoModel.getMcInfo();
            }
        } else {
            // Confirming the update prompt still goes on to getMcInfo, so an outdated version does
            // not block activation.
            this.showConfirmDialog("发现最新版本，请到应用商城进行更新", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mcInfoModel.getMcInfo();
                }
            });
        }

    }

    @Override
    public boolean isTimeError(String mcTime) {
        // The earlier of the two times is passed first. Which one is earlier is decided by
        // comparing the server time in milliseconds with the local clock.
        String difference = TimeUtils.toMillis(mcTime) < System.currentTimeMillis()
                ? TimeUtils.getTimeDifference(TimeUtils.getCurrentTime(), mcTime)
                : TimeUtils.getTimeDifference(mcTime, TimeUtils.getCurrentTime());

        // The local clock is wrong when it is more than 5 apart from the server time
        if (Integer.parseInt(difference) > 5) {
            // A difference of "7" opens this dialog and returns true, while "5" returns false.
            // parseInt throws NumberFormatException if the difference is not a plain integer.
            this.showConfirmDialog("本地时间有误，请前往设置页面确认同步时间", new DateSettingsClickListener(this));
            return true;
        }
        return false;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new LoginPresenter();
    }

    /**
     * All four clickable views reach this method through the view binding's debounced listeners
     * and are told apart by id.
     */
    @OnClick({R.id.iv_remote, R.id.tv_allelic_time_config, R.id.tv_take_number_config, R.id.tv_queue_data_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_remote:
                // Only the view state is flipped here; the allelic-time row is then shown or
                // hidden to match.
                ivRemote.setSelected(!ivRemote.isSelected());
                SettingCommonFragment.this.updateAllelicTimeView();
                break;
            case R.id.tv_allelic_time_config:
                // The menu is anchored to the label it updates, and its listener writes the choice
                // to PreferenceStore.
                if (allelicTimeMenu == null) {
                    allelicTimeMenu = new PopupMenu(getActivity(), tvAllelicTimeConfig);
                    allelicTimeMenu.getMenuInflater().inflate(R.menu.allelic_time_menu, allelicTimeMenu.getMenu());
                    allelicTimeMenu.setOnMenuItemClickListener(new AllelicTimeMenuListener(this));
                }
                allelicTimeMenu.show();
                break;
            case R.id.tv_take_number_config:
                if (takeNumberMenu == null) {
                    takeNumberMenu = new PopupMenu(getActivity(), tvTakeNumberConfig);
                    takeNumberMenu.getMenuInflater().inflate(R.menu.take_number_menu, takeNumberMenu.getMenu());
                    takeNumberMenu.setOnMenuItemClickListener(new TakeNumberMenuListener(this));
                }
                takeNumberMenu.show();
                break;
            case R.id.tv_queue_data_time:
                if (queueDataTimeMenu == null) {
                    queueDataTimeMenu = new PopupMenu(getActivity(), tvQueueDataTime);
                    queueDataTimeMenu.getMenuInflater().inflate(R.menu.queue_data_time_menu, queueDataTimeMenu.getMenu());
                    // Adds fifteen hour entries, 10:00 through 24:00, after any items from the XML
                    // menu; QueueDataTimeMenuListener keeps the first two characters of each
                    // title.
                    for (int i = 10; i <= 24; i++) {
                        queueDataTimeMenu.getMenu().add(i + ":00");
                    }
                    queueDataTimeMenu.setOnMenuItemClickListener(new QueueDataTimeMenuListener(this));
                }
                queueDataTimeMenu.show();
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showIfNotEmpty(msg);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_common, container, false);
        // Binding must happen first, because the next lines subscribe to the bound buttons.
        ButterKnife.bind(this, view);
        // Each button gets its own throttled click stream and observer, so activation, saving and
        // logout do not pass through the onClick switch.
        CommonUtils.clicksThrottled(this.btnActive).subscribe(new ActivateSubscriber(this));
        CommonUtils.clicksThrottled(this.btnSave).subscribe(new OverTimeSubmitObserver(this));
        CommonUtils.clicksThrottled(this.btnLoginOut).subscribe(new LogoutObserver(this));
        this.loadingDialog2 = new LoadingDialog();
        // mcInfoModel reports merchant-info results to mcInfoCallback, which ties them back to
        // this fragment's views and presenter.
        this.mcInfoModel = new McInfoModel(this.mcInfoCallback);
        // Styles 1 and 2 match the values TakeNumberMenuListener stores; any other stored value
        // keeps the layout's default text.
        if (PreferenceStore.getTakeNumberStyle() == 1) {
            tvTakeNumberConfig.setText(getString(R.string.take_number_scan_code));
        } else if (PreferenceStore.getTakeNumberStyle() == 2) {
            tvTakeNumberConfig.setText(getString(R.string.take_number_manual));
        }
        // ":00" is appended to the stored hour, so "18" shows as "18:00" and matches the menu
        // titles.
        tvQueueDataTime.setText(PreferenceStore.getClearDataTime().concat(":00"));
        tvIpAddress.setText(TimeUtils.getIpAddress());
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        // Settings are reloaded on each resume, and the presenter pushes them back through the
        // setter methods above.
        super.onResume();
        ((SettingCommonPresenter) presenter).loadSettings();
    }

    /**
     * Called from both the remote toggle and setRemoteSelected. Status 1 shows scan, status 2
     * shows manual, and other values leave the text as it is.
     */
    public void updateAllelicTimeView() {
        llAllelicTime.setVisibility(ivRemote.isSelected() ? View.VISIBLE : View.GONE);
        if (PreferenceStore.getAllelicTimeStatus() == 1) {
            tvAllelicTimeConfig.setText(getString(R.string.model_scan));
        } else if (PreferenceStore.getAllelicTimeStatus() == 2) {
            tvAllelicTimeConfig.setText(getString(R.string.model_manual));
        }
    }

    /**
     * Static, so ActivateSubscriber can reuse the fragment's single confirm dialog; the dialog is
     * shown in the child fragment manager.
     */
    static void showConfirmCancelFor(SettingCommonFragment fragment, String content, View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        if (fragment.confirmDialog2 == null) {
            fragment.confirmDialog2 = new ConfirmCancelDialog();
        }
        fragment.confirmDialog2.show(content, confirmListener, null, fragment.getChildFragmentManager());
    }
}
