/*
 * Builds the top screen from a number list pane, a get-number pane, and a header showing the name
 * from PreferenceStore. showOfflineMode, called for example by TopStateObserver, switches the
 * header between online and offline display. A periodic tick feeds TopClockSubscriber, and tapping
 * the logo opens settings through OpenSettingClickListener.
 */
package cn.com.pelribex.queue.activities;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.fragments.GetNumberFragment;
import cn.com.pelribex.queue.fragments.numberlist.NumberListFragment;
import cn.com.pelribex.queue.util.PreferenceStore;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class TopActivity extends BaseTopActivity {
    TextView tvStatus;
    io.reactivex.disposables.CompositeDisposable disposables;
    private ImageView ivLogo;
    private TextView tvTitle, tvMode, tvOffline;
    private FragmentManager fragmentManager = null;
    private FragmentTransaction fragmentTransaction = null;
    private NumberListFragment numberListFragment = null;
    private GetNumberFragment getNumberFragment = null;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_top);
        fragmentManager = getSupportFragmentManager();
        // Both replace calls share one transaction and one commit. commit is asynchronous, so the
        // fragments are attached after initView returns, not immediately.
        fragmentTransaction = fragmentManager.beginTransaction();
        numberListFragment = new NumberListFragment();
        // The tags left_fragment and right_fragment let the panes be looked up later with
        // findFragmentByTag.
        fragmentTransaction.replace(R.id.ll_fragment_left, numberListFragment, "left_fragment");
        getNumberFragment = new GetNumberFragment();
        fragmentTransaction.replace(R.id.ll_fragment_right, getNumberFragment, "right_fragment");
        fragmentTransaction.commit();
        ivLogo = findViewById(R.id.iv_logo);
        tvTitle = findViewById(R.id.tv_title);
        tvStatus = findViewById(R.id.tv_status);
        tvMode = findViewById(R.id.tv_mode);
        tvOffline = findViewById(R.id.tv_offline);
        tvTitle.setText(PreferenceStore.getMcName());
        // Observable.interval waits one full period before its first tick, so TopClockSubscriber
        // first runs about 20 seconds after initView.
        disposables = new io.reactivex.disposables.CompositeDisposable();
        //每20秒在主线程回调一次
        io.reactivex.Observable.interval(20, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TopClockSubscriber(this));
        ivLogo.setOnClickListener(new OpenSettingClickListener(this));
    }

    @Override
    protected void showOfflineMode(boolean isOffline) {
        // true shows the offline text and the tvOffline banner; false removes the banner from the
        // layout with GONE.
        if (isOffline) {
            tvMode.setText("离线模式");
            tvOffline.setVisibility(View.VISIBLE);
        } else {
            tvMode.setText("联网模式");
            tvOffline.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // disposables is only assigned in initView, so the null check covers an activity destroyed
        // before that ran.
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }

}
