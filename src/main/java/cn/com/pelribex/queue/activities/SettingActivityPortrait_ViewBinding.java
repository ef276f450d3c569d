/*
 * Wires the portrait settings header: looks up the required back, title and home views, stores
 * title and home on the activity, and attaches debounced click handlers. unbind clears those
 * fields and listeners and may run only once.
 */
package cn.com.pelribex.queue.activities;

import android.app.Activity;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.queue.R;

public class SettingActivityPortrait_ViewBinding implements Unbinder {
  private SettingActivityPortrait target;

  private View view2131296491;

  private View view2131296511;

  @UiThread
  public SettingActivityPortrait_ViewBinding(final SettingActivityPortrait target, View source) {
    this.target = target;

    View view;
    // The back icon goes through onBackPressed, so an open sub-page is popped first instead of
    // closing the screen.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBackClick'");
    ImageView ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'ivHome' and method 'onHomeClick'");
    target.ivHome = Utils.castView(view, R.id.iv_home, "field 'ivHome'", ImageView.class);
    view2131296511 = view;
    // Home leaves the whole screen even with a sub-page open, returning result code 1031 to the
    // caller and playing its own closing animation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        Activity activity = target;
        activity.setResult(1031);
        activity.finish();
        activity.overridePendingTransition(2130771980, 2130771987);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivityPortrait target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivHome = null;

    view2131296491.setOnClickListener(null);
    view2131296491 = null;
    view2131296511.setOnClickListener(null);
    view2131296511 = null;
  }
}
