/*
 * Shows one portrait settings page chosen by the key_title extra, with the header title set to
 * match. The onUpdate and onReset callbacks push a sub-page over it on the back stack, hiding the
 * home icon and remembering the title; back pops that sub-page and restores the header. The print
 * service is set up on create and released on destroy.
 */
package cn.com.pelribex.queue.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.dialog.timeoutdiscount.TimeOutSettingFragment;
import cn.com.pelribex.queue.fragments.SettingFeedBackFragment;
import cn.com.pelribex.queue.fragments.commonsetting.SettingCommonFragment;
import cn.com.pelribex.queue.fragments.countsetting.SettingCountFragmentPortrait;
import cn.com.pelribex.queue.fragments.customsetting.SettingCustomFragmentPort;
import cn.com.pelribex.queue.fragments.printsetting.SettingPrintFragmentPort;
import cn.com.pelribex.queue.fragments.tvsetting.SettingTvFragment;
import cn.com.pelribex.queue.fragments.tvsetting.TextColorSettingFragment;
import cn.com.pelribex.queue.fragments.voicesetting.SettingVoiceFragmentPort;
import cn.com.pelribex.queue.fragments.waitsetting.SettingWaitFragment;
import cn.com.pelribex.queue.print.PrintService;

public class SettingActivityPortrait extends BaseActivity implements TopViewCallback{
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.iv_home) ImageView ivHome;
    /**
     * Title to restore on back; only one level is kept, the text shown just before the latest
     * sub-page opened.
     */
    private String savedTitle = "";
    /**
     * The page added at create time; it is null whenever onCreate runs, so the switch below always
     * builds a new fragment.
     */
    private Fragment currentFragment;

    /**
     * Puts the text-colour page in the container and records the transaction on the back stack so
     * back returns to the earlier page.
     */
    @Override public void onUpdate() {//进入页面自定义
        savedTitle = tvTitle.getText().toString();
        tvTitle.setText("页面自定义");
        ivHome.setVisibility(View.INVISIBLE);
        // Fragment.instantiate builds the page from its class name through its no-argument
        // constructor.
        Fragment newFragment = Fragment.instantiate(SettingActivityPortrait.this, TextColorSettingFragment.class.getName());
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Adding to the back stack before commit is what lets onBackPressed pop this page.
        ft.addToBackStack(null);
        ft.replace(R.id.fragment_container, newFragment).commit();
    }

    /**
     * Same pattern as onUpdate, with TimeOutSettingFragment as the pushed page and its own title.
     */
    @Override public void onReset() {
        savedTitle = tvTitle.getText().toString();
        tvTitle.setText("超时优惠内容设置");
        ivHome.setVisibility(View.INVISIBLE);
        Fragment newFragment = Fragment.instantiate(SettingActivityPortrait.this, TimeOutSettingFragment.class.getName());
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.addToBackStack(null);
        ft.replace(R.id.fragment_container, newFragment).commit();
    }

    /**
     * popBackStackImmediate returns false when the back stack is empty, so the base page gets
     * normal back handling; otherwise a sub-page was removed and the header is put back.
     */
    @Override public void onBackPressed() {
        if (!getSupportFragmentManager().popBackStackImmediate()){//只有一个界面时
            super.onBackPressed();
        } else {
            tvTitle.setText(savedTitle);
            ivHome.setVisibility(View.VISIBLE);
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_portrait);
        ButterKnife.bind(this);
        PrintService.getInstance().init(this);//初始化打印
        Intent intent = getIntent();
        // A missing key_title opens index 1; an unknown value opens the common settings page and
        // leaves the title unchanged.
        int defaultValue = 1;//默认为营业统计的
        int selected = intent.getIntExtra("key_title",defaultValue);
        switch (selected){
            case 0:
                tvTitle.setText("等位信息");
                if(currentFragment ==null){
                    currentFragment =new SettingWaitFragment();
                }
                break;
            case 1:
                tvTitle.setText("营业统计");
                if(currentFragment ==null){
                    currentFragment =new SettingCountFragmentPortrait();
                }
                break;
            case 2:
                tvTitle.setText("打印配置");
                if(currentFragment ==null){
                    currentFragment =new SettingPrintFragmentPort();
                }
                break;
            case 3:
                tvTitle.setText("客位自定义");
                if(currentFragment ==null){
                    currentFragment =new SettingCustomFragmentPort();
                }
                break;
            case 4:
                tvTitle.setText("通用配置");
                if(currentFragment ==null){
                    currentFragment =new SettingCommonFragment();
                }
                break;
            case 5:
                tvTitle.setText("提示语自定义");
                if(currentFragment ==null){
                    currentFragment =new SettingVoiceFragmentPort();
                }
                break;
            case 6:
                tvTitle.setText("电视设置");
                if(currentFragment ==null){
                    Bundle args = new Bundle();
                    currentFragment =new SettingTvFragment();
                    ((SettingTvFragment) currentFragment).setArguments(args);
                }
                break;
            case 7:
                tvTitle.setText("问题反馈");
                if(currentFragment ==null){
                    currentFragment = SettingFeedBackFragment.newInstance();
                }
                break;
            default:
                if(currentFragment ==null){
                    currentFragment =new SettingCommonFragment();
                }
                break;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Added only on a fresh create; after recreation the fragment manager restores the page.
        if (savedInstanceState == null) {
            fragmentTransaction.add(R.id.fragment_container, currentFragment);
            fragmentTransaction.commit();
        }
    }

    /**
     * Releases and unbinds the print service set up in onCreate before the base teardown.
     */
    @Override protected void onDestroy() {
        PrintService.getInstance().release();
        PrintService.getInstance().unbind(this);
        super.onDestroy();
    }
}
