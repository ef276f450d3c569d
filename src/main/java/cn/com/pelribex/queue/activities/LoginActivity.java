/*
 * Login screen bound to the activity_login layout. It shows the LoginViewModel held by
 * BaseLoginActivity, and in goToMain it moves on to TopActivity.
 */
package cn.com.pelribex.queue.activities;

import android.content.Intent;
import android.os.Bundle;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.activities.login.LoginViewModel;
import cn.com.pelribex.queue.databinding.ActivityLoginBinding;
import cn.com.pelribex.queue.fragments.voicesetting.SettingVoiceFragmentPort;
import cn.com.pelribex.queue.util.PreferenceStore;

public class LoginActivity extends BaseLoginActivity<ActivityLoginBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // binding and viewModel come from BaseLoginActivity, so they are only used after
        // super.onCreate has run.
        binding.setViewModel((LoginViewModel) viewModel);
        binding.executePendingBindings();
    }

    @Override
    protected void goToMain() {
        // Voice durations are initialised only while the tip-voice sync preference is off.
        // finish() removes the login screen, so Back from TopActivity does not return here.
        if (!PreferenceStore.isSyncTipVoice()) {
            SettingVoiceFragmentPort.initVoiceDuration();
        }
        startActivity(new Intent(this, TopActivity.class));
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

}
