/*
 * On click, reveals the login error panel and dismisses the loading indicator. Unlike
 * ShowLoginProgressClickListener, it leaves the activity open.
 */
package cn.com.pelribex.queue.activities;

import android.view.View;

public final class ShowLoadingClickListener implements View.OnClickListener {
    public final cn.com.pelribex.queue.activities.BaseLoginActivity owner;

    @Override
    public final void onClick(View view) {
        cn.com.pelribex.queue.activities.BaseLoginActivity host = this.owner;
        host.loginErrorPanel.setVisibility(View.VISIBLE);
        host.dismissLoading();
    }

    public ShowLoadingClickListener(cn.com.pelribex.queue.activities.BaseLoginActivity activity) {
        this.owner = activity;
    }
}
