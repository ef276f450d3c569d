/*
 * Main queue screen: a ViewPager with one MobileTopFragment per entry in tableList, a sliding tab
 * strip with badges, a navigation drawer into the settings pages, a search box, a take-number
 * button and a voice playback control. initView binds the views and gets MobileTopViewModel, and
 * onCreate uses those views right after super.onCreate. On a fresh start onCreate also observes
 * the view model's titleBean through TitleChangeObserver. setupPager rebuilds the pages from
 * tableList. selectTab keeps currentTableId and Settings.count in step with the visible page;
 * search reads currentTableId and RefreshTimeTask reads Settings.count.
 */
package cn.com.pelribex.queue.activities;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.adapters.QueueViewPagerAdapter;
import cn.com.pelribex.queue.beans.MobileTitleBean;
import cn.com.pelribex.queue.beans.QueueBean;
import cn.com.pelribex.queue.bluetooth.TimeUtils;
import cn.com.pelribex.queue.config.Settings;
import cn.com.pelribex.queue.dialog.CheckDialogFragment;
import cn.com.pelribex.queue.dialog.GetNumDialog;
import cn.com.pelribex.queue.dialog.popup.TablePopup;
import cn.com.pelribex.queue.fragments.BottomNumFragment;
import cn.com.pelribex.queue.fragments.top.MobileTopFragment;
import cn.com.pelribex.queue.model.room.table.QueueTableBean;
import cn.com.pelribex.queue.push.bean.BasePushBean;
import cn.com.pelribex.queue.push.manager.PushClient;
import cn.com.pelribex.queue.push.voice.VoiceManager;
import cn.com.pelribex.queue.push.voice.VoiceManager2;
import cn.com.pelribex.queue.util.CommonUtils;
import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.util.RxBus;
import cn.com.pelribex.queue.util.ToastUtil;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.widget.MsgView;
import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class MobileTopActivity extends BaseTopActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    private QueueViewPagerAdapter pagerAdapter;
    /**
     * Request code for the settings pages opened from the drawer; onActivityResult only reacts to
     * results under this code.
     */
    private int requestCode = 101;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.vp_queue)
    ViewPager mVpQueue;
    @BindView(R.id.tl_title)
    SlidingTabLayout mTlTitle;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.tv_tip_icon)
    TextView tvTipIcon;
    /**
     * Tabs in display order: entry i is page i in fragments and badge i in the tab strip.
     * onSaveInstanceState serialises this list to JSON.
     */
    List<QueueTableBean> tableList = new ArrayList<>();
    @BindView(R.id.btn_get_num)
    Button mBtnGetNum;
    @BindView(R.id.ll_play)
    LinearLayout mLlPlay;
    @BindView(R.id.bottom_fl)
    FrameLayout btmFl;
    @BindView(R.id.bottom_fl_view)
    View btmFlView;
    private BottomNumFragment bottomNumFragment;

    private ArrayList<MobileTopFragment> fragments = new ArrayList<>();
    /**
     * Id of the table on the visible page, written by selectTab. It is 1 until a tab is selected.
     * -1 and -2 are the all and history entries added by TableListObserver.
     */
    int currentTableId = 1;
    @BindView(R.id.tv_play)
    TextView tvPlay;
    /**
     * Holds the search-click and RxBus subscriptions so onDestroy can clear them.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private MobileTopViewModel mobileViewModel;
    private Observer<MobileTitleBean> viewModelObserver;
    /**
     * Read once when the activity object is built. It decides whether setupPager passes each
     * table's type id to its fragment. onActivityResult recreates the activity when the preference
     * changes.
     */
    boolean useNewLayout = PreferenceStore.isTableTypeFlag();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_mobile_top);
        ButterKnife.bind(this);
        // ViewModelProviders scopes the view model to this activity, so it survives configuration
        // changes.
        mobileViewModel = ViewModelProviders.of(this).get(MobileTopViewModel.class);
        navView.setNavigationItemSelectedListener(this);
    }

    @Override
    protected void showOfflineMode(boolean isOffline) {
        if (isOffline) {
            tvModel.setText("离线模式");
            tvTipIcon.setVisibility(View.VISIBLE);
        } else {
            tvModel.setText("联网模式");
            tvTipIcon.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1031 closes the drawer. If the table-type preference no longer matches
        // Settings.enabled, which was captured in onCreate, recreate() rebuilds the screen so
        // useNewLayout is read again.
        if (requestCode == this.requestCode) {
            if (resultCode == 1031) {
                drawerLayout.closeDrawer(GravityCompat.START);
            }
            if (Settings.enabled != PreferenceStore.isTableTypeFlag()) {
                recreate();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化状态
        Settings.enabled = PreferenceStore.isTableTypeFlag();
        // Clearing the text emits through the textChanges stream below, which hides the delete
        // icon again.
        ivDelete.setOnClickListener(v -> etSearch.setText(""));
        // textChanges emits the current text as soon as it is subscribed, so the delete icon
        // starts hidden when the box is empty.
        com.jakewharton.rxbinding2.widget.RxTextView.textChanges(etSearch)
                .subscribe(textChange -> {
                    boolean show = textChange.length() != 0;
                    ivDelete.setVisibility(show ? View.VISIBLE : View.GONE);
                });

        CommonUtils.clicksThrottledWithin(mBtnGetNum, 1000L)
                .subscribe(this::onGetNumClick);
        disposables.add(CommonUtils.clicksThrottled(tvSearch).subscribe(this::onSearchClick));
        // doOnSubscribe hands the Disposable to disposables, so onDestroy's clear() ends it. Every
        // String posted on RxBus goes to PlayCompletedSubscriber.
        RxBus.getInstance().toObservable(String.class).doOnSubscribe(disposables::add)
                .subscribe(new PlayCompletedSubscriber(this));
        // On restore the titleBean observer is not registered. A non-empty saved tables JSON sends
        // the app back through SplashActivity and closes this screen.
        if (savedInstanceState != null) {
            String cacheJson = savedInstanceState.getString("mTablesJson");
            if (!TextUtils.isEmpty(cacheJson)) {
                startActivity(new Intent(this, SplashActivity.class));
                finish();
            }
        } else {
            viewModelObserver = new TitleChangeObserver(this);
            // observeForever ignores the lifecycle, so the observer stays attached until onDestroy
            // removes it.
            mobileViewModel.titleBean.observeForever(viewModelObserver);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with observeForever in onCreate.
        mobileViewModel.titleBean.removeObserver(viewModelObserver);
        // 取消所有RxJava订阅
        disposables.clear();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open drawer and consumes the event; any other case falls through to the
        // default handling. drawerLayout becomes null once the view binding is unbound, so it is
        // checked first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawerLayout == null) {
                return super.onKeyDown(keyCode, event);
            }

            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Maps each drawer item to the settings page index sent as key_title. The values do not
        // follow menu order: voice_setting is 5 and update_setting is 4. Items left at -1 open
        // nothing but still return true, which marks them selected.
        int title = -1;
        if (id == R.id.authentication) {
            title = 0;
        } else if (id == R.id.android_setting) {
            title = 1;
        } else if (id == R.id.ver_setting) {
            title = 2;
        } else if (id == R.id.jhonyvoc_setting) {
            title = 3;
        } else if (id == R.id.voice_setting) {
            title = 5;
        } else if (id == R.id.update_setting) {
            title = 4;
        } else if (id == R.id.liveauth_setting) {
            title = 7;
        } else if (id == R.id.sync_setting) {
            title = 6;
        }
        if (title != -1) {
            Intent intent = new Intent().setClass(MobileTopActivity.this, SettingActivityPortrait.class);
            intent.putExtra("key_title", title);
            startActivityForResult(intent, requestCode);
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so name and take-number changes made in settings show on return.
        // Style 1 uses a dialog instead of the bottom panel, so split-screen is switched off and
        // the placeholder view replaces bottom_fl.
        View headerView = navView.getHeaderView(0);
        TextView tv_name = headerView.findViewById(R.id.tv_name);
        tv_name.setText(PreferenceStore.getMcName());
        if (PreferenceStore.getTakeNumberStyle() == 1) {
            PreferenceStore.setSplitScreenFlag(false);
            btmFl.setVisibility(View.GONE);
            btmFlView.setVisibility(View.VISIBLE);
        } else {
            showBottomNumFragment();
        }
    }

    private void showBottomNumFragment() {
        // Does nothing unless the split-screen flag is set. Each call creates a new
        // BottomNumFragment that replaces whatever bottom_fl held, then attaches
        // BottomNumListener.
        if (PreferenceStore.isSplitScreenFlag()) {
            // 预先创建BottomNumFragment
            bottomNumFragment = new BottomNumFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.bottom_fl, bottomNumFragment, "BottomNumFragment")
                    .commit();
            btmFl.setVisibility(View.VISIBLE);
            btmFlView.setVisibility(View.GONE);
            bottomNumFragment.focusNumberInput();
            bottomNumFragment.setTableSelectListener(new BottomNumListener(this));
        }
    }

    /**
     * 保存tableList实例
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only tableList is saved. onCreate takes its presence as the signal to restart through
        // SplashActivity.
        outState.putString("mTablesJson", new Gson().toJson(tableList));
        super.onSaveInstanceState(outState);
    }

    @OnClick({R.id.ll_play, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_more:
                drawerLayout.openDrawer(GravityCompat.START);
                break;
            case R.id.ll_play:
                // Nothing starts while VoiceManager2 is playing, and the custom-voice preference
                // must be on. The tv_play label then picks the branch. If it reads 停止播放, playback
                // is stopped and a cancel_notice push is sent. Otherwise a TablePopup opens at the
                // button's on-screen location with StopPlayListener attached.
                if (VoiceManager2.getInstance().isPlaying()) {
                    ToastUtil.showIfNotEmpty("叫号语正在播放");
                    return;
                }
                if (PreferenceStore.isCustomVoice()) {
                    if ("停止播放".equals(tvPlay.getText().toString())) {
                        stopVoicePlayback();
                        PushClient mInstance = PushClient.getInstance();
                        BasePushBean pushMessageBean = new BasePushBean();
                        pushMessageBean.setPushAction("cancel_notice");
                        mInstance.sendMessage(pushMessageBean);
                    } else {
                        TablePopup tablePopup = new TablePopup(this);
                        int[] location = new int[2];
                        mLlPlay.getLocationOnScreen(location);
                        tablePopup.show(mLlPlay, location);
                        tablePopup.setListener(new StopPlayListener(this));
                    }
                } else {
                    ToastUtil.showIfNotEmpty("请打开提示语自定义->自定义语音开关");
                }
                break;
        }
    }

    /**
     * 取号
     */
    public void onGetNumClick(Object o) {
        // Style 1 opens GetNumDialog. Any other style turns split-screen on and shows the bottom
        // number panel.
        if (PreferenceStore.getTakeNumberStyle() == 1) {
            GetNumDialog getNumDialog = new GetNumDialog();
            getNumDialog.show(getSupportFragmentManager(), "GetNumDialog");
        } else {
            PreferenceStore.setSplitScreenFlag(true);
            showBottomNumFragment();
        }
    }


    /**
     * 查号
     */
    public void onSearchClick(Object o) {
        // Input longer than 4 characters is treated as a phone number and must pass
        // TimeUtils.isPhoneNumber. Input of 4 or fewer characters is a queue number looked up in
        // currentTableId's table. For example, "012" searches the current table and an 11-digit
        // entry searches by phone.
        String numberPhoneCount = etSearch.getText().toString();
        if (TextUtils.isEmpty(numberPhoneCount)) {
            ToastUtil.showIfNotEmpty("手机号或排号不能为空");
            return;
        }
        QueueBean numInfo;
        if (numberPhoneCount.length() > 4) {
            boolean telphone = TimeUtils.isPhoneNumber(numberPhoneCount);
            if (!telphone) {
                ToastUtil.showIfNotEmpty("手机号码输入错误");
                return;
            }
            numInfo = mobileViewModel.getDatabase().queueDao().getQueueItemByPhone(numberPhoneCount);
        } else {
            numInfo = mobileViewModel.getDatabase().queueDao().findQueueItemsByTableAndNum(currentTableId, numberPhoneCount);
        }
        if (numInfo == null) {
            ToastUtil.showIfNotEmpty("未查到相应数据");
            return;
        }
        // A match opens CheckDialogFragment with MobilePrintCallback as its listener.
        CheckDialogFragment checkDialogFragment = CheckDialogFragment.newInstance(numInfo);
        checkDialogFragment.setListener(new MobilePrintCallback(this));
        checkDialogFragment.show(getSupportFragmentManager(), "CheckDialogFragment");
    }

    /**
     * 停止语音播放
     */
    final void stopVoicePlayback() {
        // Stops and releases VoiceManager, then resets the play label on the UI thread through
        // PlayTextRunnable. In prompt playback mode 2 it also clears the stored cycle audio.
        VoiceManager.getInstance().stopPlaying();
        VoiceManager.getInstance().release();
        runOnUiThread(new PlayTextRunnable(this));
        if (PreferenceStore.getPromptLanguagePlayback() == 2) {
            PreferenceStore.setCycleAudio("");
        }
    }

    /**
     * Static helper that takes the activity explicitly. fragments is cleared first so rebuilding
     * does not leave duplicate pages. With useNewLayout set, each page also gets its table's type
     * id.
     */
    static void setupPager(MobileTopActivity activity) {
        activity.fragments.clear();
        for (int i = 0; i < activity.tableList.size(); i++) {
            if (activity.useNewLayout) {
                QueueTableBean table = activity.tableList.get(i);
                MobileTopFragment fragment = MobileTopFragment.newInstanceWithType(table.getId(), table.getTypeId());
                activity.fragments.add(fragment);
            } else {
                MobileTopFragment fragment = MobileTopFragment.newInstance(activity.tableList.get(i).getId());
                activity.fragments.add(fragment);
            }
        }

        // The adapter shares the fragments and tableList instances, so indexes line up between
        // pages, titles and badges.
        activity.pagerAdapter = new QueueViewPagerAdapter(activity.getSupportFragmentManager(), activity.fragments, activity.tableList);
        activity.mVpQueue.setAdapter(activity.pagerAdapter);
        activity.mTlTitle.setViewPager(activity.mVpQueue);
        activity.mVpQueue.addOnPageChangeListener(new PageChangeListener(activity));

        // 延迟1秒再选择第一个Tab
        activity.mTlTitle.postDelayed(() -> {
            activity.selectTab(0);
        }, 1000); // 延迟1秒（1000毫秒）
    }

    /**
     * 设置Tab上的角标
     */
    static void updateTabBadges(MobileTopActivity activity) {
        // Badge i belongs to tableList entry i. A positive queue size shows a white badge with the
        // count in red, and zero or less hides it. For example, sizes [3, 0] show "3" on tab 0 and
        // no badge on tab 1.
        int tableCount = activity.tableList.size();
        for (int i = 0; i < tableCount; i++) {
            QueueTableBean table = activity.tableList.get(i);
            if (table.getQueueSize() > 0) {
                activity.mTlTitle.showMsg(i, table.getQueueSize());
                activity.mTlTitle.setMsgMargin(i, 0, 10);
                MsgView msgView = activity.mTlTitle.getMsgView(i);
                if (msgView != null) {
                    msgView.setBackgroundColor(Color.parseColor("#ffffff")); // 背景颜色
                    msgView.setTextSize(12); // 字体大小
                    msgView.setTextColor(Color.parseColor("#ff4e4e")); // 字体颜色
                }
            } else {
                activity.mTlTitle.hideMsg(i);
            }
        }
    }

    /**
     * 选中指定目标位置
     */
    final void selectTab(int tableId) {
        // tableId is used as a page position, not a table id: selectTab(0) reads
        // tableList.get(0).getId(). The id is copied into Settings.count, which RefreshTimeTask
        // sends with its refresh event.
        currentTableId = tableList.get(tableId).getId();
        Settings.count = currentTableId;
        // 处理-1和-2的情况
        if (currentTableId == -1 || currentTableId == -2) {
            // -1 and -2 are the all and history entries; search is offered only on real tables.
            tvSearch.setVisibility(View.INVISIBLE); // 隐藏搜索按钮
        } else {
            tvSearch.setVisibility(View.VISIBLE); // 显示搜索按钮
        }
        // Batch calls are removed on every page before switching, then only the selected page is
        // reset and refreshed.
        for (MobileTopFragment fragment : fragments) {
            fragment.removeBatchCall();
        }
        mVpQueue.setCurrentItem(tableId);
        fragments.get(tableId).resetAndRefresh(); // 刷新列表
    }

}
