/*
 * Switches the app into offline mode and moves on to the main screen when clicked.
 */
package cn.com.pelribex.queue.activities;

import android.view.View;

import cn.com.pelribex.queue.offline.OfflineManager;

/**
 * 离线模式点击类
 */
class LoginClickListener implements View.OnClickListener {

    final BaseLoginActivity owner;

    LoginClickListener(BaseLoginActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        owner.dismissLoading();
        // Set before goToMain, so the global offline flag is already on when navigation starts.
        OfflineManager.getInstance().setOffline(true);
        owner.goToMain();
    }
}
