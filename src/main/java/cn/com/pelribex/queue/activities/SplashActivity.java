package cn.com.pelribex.queue.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import cn.com.pelribex.queue.util.DeviceIdUtils;
import cn.com.pelribex.queue.util.PreferenceStore;

/**
 * The launcher: opens the login screen for the orientation (landscape: LoginActivity, otherwise
 * LoginActivityPort), asking it to log in by itself unless the user logged out or another device
 * took the account over. The device's number (the login's pcCode) is made on the first start.
 */
public class SplashActivity extends Activity {

    static final String AUTO_LOGIN = "auto_login";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made once and stored, so every later login sends the same pcCode.
        if (TextUtils.isEmpty(PreferenceStore.getDevId())) {
            PreferenceStore.setDevId(DeviceIdUtils.getDeviceId());
        }
        // Orientation at launch decides; anything but landscape, undefined included, gets the
        // portrait screen.
        Intent intent = new Intent(this, getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? LoginActivity.class : LoginActivityPort.class);
        // no_auto_login is false after the logout button; is_auto_login_out holds why another device logged in
        intent.putExtra(AUTO_LOGIN, PreferenceStore.isNoAutoLogin() && TextUtils.isEmpty(PreferenceStore.getAutoLoginOut()));
        startActivity(intent);
        // Finished so back from the login screen does not come back here.
        finish();
    }
}
