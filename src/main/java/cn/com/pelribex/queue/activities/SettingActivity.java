/*
 * Shows the landscape settings screen: a menu fragment beside a container that holds one settings
 * page at a time, switched by index as menu items are picked. Each page fragment is created on
 * first use and kept in its own field, so returning to a page reuses that instance. The header
 * shows the store name and a clock refreshed every 20 seconds, and the print service is set up on
 * create and released on destroy.
 */
package cn.com.pelribex.queue.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.bluetooth.TimeUtils;
import cn.com.pelribex.queue.fragments.SettingFeedBackFragment;
import cn.com.pelribex.queue.fragments.SettingMenuFragment;
import cn.com.pelribex.queue.fragments.commonsetting.SettingCommonFragment;
import cn.com.pelribex.queue.fragments.countsetting.SettingCountFragment;
import cn.com.pelribex.queue.fragments.customsetting.SettingCustomFragment;
import cn.com.pelribex.queue.fragments.printsetting.SettingPrintFragment;
import cn.com.pelribex.queue.fragments.tvsetting.SettingTvFragment;
import cn.com.pelribex.queue.fragments.waitsetting.SettingWaitFragment;
import cn.com.pelribex.queue.print.PrintService;
import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.view.TopBarHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class SettingActivity extends BaseActivity{
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_time) TextView tvTime;
    /**
     * Created in onCreate before the clock subscription, which adds itself here; disposing it in
     * onDestroy stops the ticks.
     */
    io.reactivex.disposables.CompositeDisposable disposables;
    private Fragment currentFragment;
    private SettingPrintFragment printFragment;
    private SettingCountFragment countFragment;
    private SettingCommonFragment commonFragment;
    private SettingFeedBackFragment feedBackFragment;
    private SettingWaitFragment waitFragment;
    private SettingTvFragment tvFragment;
    private SettingCustomFragment customFragment;
    private SettingMenuFragment menuFragment;
    /**
     * Index of the page on screen; -1 before any is shown, so the first call always switches.
     */
    private int currentIndex = -1;

    /**
     * The back key and the header icon both end here, so both play the same closing animation.
     */
    @Override public void finish() {
        super.finish();
        overridePendingTransition(2130771980, 2130771989);
    }

    /**
     * Picking the page already shown does nothing. Indices 0 to 4 select the wait, count, print,
     * custom and common pages, 6 the TV page and 7 feedback; 5 and any other value also fall to
     * feedback. TimeUtils.switchFragment is passed both the new and the previous fragment, so
     * currentFragment is updated only after the call.
     */
    public void showFragment(int i) {

        if(currentIndex == i) {
            return;
        }

        switch(i){
            case 0:
                if(waitFragment == null) {
                    waitFragment = new SettingWaitFragment();
                }
                TimeUtils.switchFragment(getSupportFragmentManager(), waitFragment, currentFragment,R.id.fragment_container);
                currentFragment = waitFragment;
                break;
            case 1:
                if(countFragment == null) {
                    countFragment = new SettingCountFragment();
                }
                TimeUtils.switchFragment(getSupportFragmentManager(), countFragment, currentFragment,R.id.fragment_container);
                currentFragment = countFragment;
                break;
            case 2:
                if(printFragment == null) {
                    printFragment = new SettingPrintFragment();
                }
                TimeUtils.switchFragment(getSupportFragmentManager(), printFragment, currentFragment,R.id.fragment_container);
                currentFragment = printFragment;
                break;
            case 3:
                if(customFragment==null) {
                    customFragment = new SettingCustomFragment();
                }
                TimeUtils.switchFragment(getSupportFragmentManager(), customFragment, currentFragment,R.id.fragment_container);
                currentFragment = customFragment;
                break;
            case 4:
                if(commonFragment==null){
                    commonFragment = new SettingCommonFragment();
                }
                TimeUtils.switchFragment(getSupportFragmentManager(), commonFragment, currentFragment,R.id.fragment_container);
                currentFragment = commonFragment;
                break;
            case 6:
                if(tvFragment==null){
                    Bundle args = new Bundle();
                    tvFragment = new SettingTvFragment();
                    tvFragment.setArguments(args);
                }
                TimeUtils.switchFragment(getSupportFragmentManager(), tvFragment, currentFragment,R.id.fragment_container);
                currentFragment = tvFragment;
                break;
            case 7:
                if(feedBackFragment==null) {
                    feedBackFragment = feedBackFragment.newInstance();
                }
                TimeUtils.switchFragment(getSupportFragmentManager(), feedBackFragment, currentFragment,R.id.fragment_container);
                currentFragment = feedBackFragment;
                break;
            default:
                if(feedBackFragment==null) {
                    feedBackFragment = feedBackFragment.newInstance();
                }
                TimeUtils.switchFragment(getSupportFragmentManager(), feedBackFragment, currentFragment,R.id.fragment_container);
                currentFragment = feedBackFragment;
                break;

        }

        currentIndex = i;

        // Logs the page now shown, as currentFragment was already updated above.
        Log.d("SettingActivity", "oldFragment:" + currentFragment);
    }

    @Override public void onBackPressed() {
            finish();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        PrintService.getInstance().init(this);//初始化打印
        new TopBarHelper(this).setup();
        // Binding has to come before tvTitle and tvTime are used below.
        ButterKnife.bind(this);

        // Reuses a menu fragment the fragment manager restored after recreation and adds a new one
        // only when none exists; the listener is set in either case.
        menuFragment = (SettingMenuFragment)getSupportFragmentManager().findFragmentById(R.id.fragment_settingmenu);
        if((menuFragment) == null){
            menuFragment = new SettingMenuFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fragment_settingmenu, menuFragment);
            fragmentTransaction.commit();
        }
        menuFragment.setListener(new SettingMenuListener(this));//视图转移

        // The clock is filled in now so it is not blank until the first 20-second tick.
        tvTitle.setText(PreferenceStore.getMcName());
        SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm");
        tvTime.setText(df.format(new Date()));//当前系统时间
        disposables = new io.reactivex.disposables.CompositeDisposable();
        // the subscriber registers itself with disposables in onSubscribe
        io.reactivex.Observable.interval(20, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new SettingClockSubscriber(this));
    }

    /**
     * Disposing first stops clock ticks from reaching the views during teardown; the print service
     * is then released and unbound.
     */
    @Override protected void onDestroy() {
        disposables.dispose();
        PrintService.getInstance().release();
        PrintService.getInstance().unbind(this);
        super.onDestroy();
    }
}
