/*
 * Login screen bound to activity_login_port. It works like LoginActivity, but goToMain opens
 * MobileTopActivity instead of TopActivity.
 */
package cn.com.pelribex.queue.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.activities.login.LoginViewModel;
import cn.com.pelribex.queue.databinding.ActivityLoginPortBinding;
import cn.com.pelribex.queue.fragments.voicesetting.SettingVoiceFragmentPort;
import cn.com.pelribex.queue.util.PreferenceStore;

public class LoginActivityPort extends BaseLoginActivity<ActivityLoginPortBinding> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // binding and viewModel come from BaseLoginActivity, so this must follow super.onCreate.
        binding.setViewModel((LoginViewModel) viewModel);
        binding.executePendingBindings();
    }

    @Override
    protected void goToMain() {
        // Voice durations are initialised only when tip-voice sync is off. finish() keeps the
        // login screen out of the back stack after MobileTopActivity opens.
        if (!PreferenceStore.isSyncTipVoice()) {
            SettingVoiceFragmentPort.initVoiceDuration();
        }
        startActivity(new Intent(this, MobileTopActivity.class));
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_port;
    }

}
