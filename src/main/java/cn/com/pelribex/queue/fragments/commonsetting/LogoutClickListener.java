/*
 * Logs out on click: it turns auto-login back on and restarts at the login screen, picking the
 * landscape or portrait login activity from the fragment's current orientation.
 */
package cn.com.pelribex.queue.fragments.commonsetting;

import android.content.Intent;
import android.view.View;

import cn.com.pelribex.queue.activities.LoginActivity;
import cn.com.pelribex.queue.activities.LoginActivityPort;
import cn.com.pelribex.queue.util.PreferenceStore;

public final class LogoutClickListener implements View.OnClickListener {

  public final LogoutObserver clickListener;

  public LogoutClickListener(LogoutObserver logoutObserver) {
    this.clickListener = logoutObserver;
  }

  @Override
  public final void onClick(View view) {
    LogoutObserver logoutObserver = this.clickListener;
    logoutObserver.getClass();
    PreferenceStore.setNoAutoLogin(false);
    // Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE; any other value, including
    // undefined, leads to the portrait screen.
    if (logoutObserver.fragment.getResources().getConfiguration().orientation == 2) {
      Intent intent = new Intent(logoutObserver.fragment.getContext(), LoginActivity.class);
      // CLEAR_TASK takes effect only together with NEW_TASK. Together they finish the current
      // task's activities, so Back cannot return to the settings screen.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      logoutObserver.fragment.getContext().startActivity(intent);
    } else {
      Intent intent = new Intent(logoutObserver.fragment.getContext(), LoginActivityPort.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      logoutObserver.fragment.getContext().startActivity(intent);
    }
  }
}
