/*
 * Handles a logout signal. It stores the received string as the auto-logout value, clears the
 * saved config mc id, and restarts at a login screen chosen by the current orientation.
 */
package cn.com.pelribex.queue.activities;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.content.res.Configuration;

import cn.com.pelribex.queue.util.PreferenceStore;

public final class LogoutObserver implements Observer {
    public final cn.com.pelribex.queue.activities.BaseTopActivity owner;

    @Override
    public final void onChanged(Object obj) {
        cn.com.pelribex.queue.activities.BaseTopActivity host = this.owner;
        String value = (String) obj;
        PreferenceStore.setAutoLoginOut(value);
        PreferenceStore.clearUpdateConfigMcid();
        Intent intent = new Intent();
        // NEW_TASK combined with CLEAR_TASK wipes the existing task, so back cannot return to the
        // screens the user logged out of.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Landscape opens LoginActivity; portrait, or an undefined orientation, opens
        // LoginActivityPort.
        if (host.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            intent.setClass(host, LoginActivity.class);
        } else {
            intent.setClass(host, LoginActivityPort.class);
        }
        host.startActivity(intent);
    }

    public LogoutObserver(cn.com.pelribex.queue.activities.BaseTopActivity activity) {
        this.owner = activity;
    }

}
