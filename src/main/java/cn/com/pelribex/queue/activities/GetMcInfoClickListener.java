/*
 * On click, asks the login model of the callback's activity to fetch the mc info configuration,
 * passing that activity in. The callback only serves as the route to the activity.
 */
package cn.com.pelribex.queue.activities;

import android.view.View;

public final class GetMcInfoClickListener implements View.OnClickListener {
    public final cn.com.pelribex.queue.activities.BaseLoginActivity.LoginResultCallback owner;
    @Override
    public final void onClick(View view) {
        cn.com.pelribex.queue.activities.BaseLoginActivity.LoginResultCallback host = this.owner;
        host.activity.loginModel.getMcInfoConfig(host.activity);
    }

    public GetMcInfoClickListener(cn.com.pelribex.queue.activities.BaseLoginActivity.LoginResultCallback callback) {
        this.owner = callback;
    }
}
