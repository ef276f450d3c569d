/*
 * Reached through a login result callback; shows the login error panel, dismisses loading, and
 * then finishes the callback's activity.
 */
package cn.com.pelribex.queue.activities;

import android.view.View;

public final class ShowLoginProgressClickListener implements View.OnClickListener {
    public final cn.com.pelribex.queue.activities.BaseLoginActivity.LoginResultCallback owner;
    @Override
    public final void onClick(View view) {
        cn.com.pelribex.queue.activities.BaseLoginActivity.LoginResultCallback host = this.owner;
        cn.com.pelribex.queue.activities.BaseLoginActivity host1 = host.activity;
        host1.loginErrorPanel.setVisibility(View.VISIBLE);
        host1.dismissLoading();
        // finish runs last, so the panel and loading state are updated before the activity closes.
        // This step is what sets it apart from ShowLoadingClickListener.
        host1.finish();
    }
    public ShowLoginProgressClickListener(cn.com.pelribex.queue.activities.BaseLoginActivity.LoginResultCallback callback) {
        this.owner = callback;
    }
}
