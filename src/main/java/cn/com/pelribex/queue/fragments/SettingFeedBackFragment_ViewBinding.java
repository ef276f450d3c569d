/*
 * Binds and releases SettingFeedBackFragment's etInfo and btnSave. The constructor looks each view
 * up by id in source and casts it to the field's type, and unbind sets both fields to null.
 */
package cn.com.pelribex.queue.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.pelribex.queue.R;

public class SettingFeedBackFragment_ViewBinding implements Unbinder {
  private SettingFeedBackFragment target;

  @UiThread
  public SettingFeedBackFragment_ViewBinding(SettingFeedBackFragment target, View source) {
    this.target = target;

    target.etInfo = Utils.castView(Utils.findRequiredView(source, R.id.et_info, "field 'etInfo'"), R.id.et_info, "field 'etInfo'", EditText.class);
    target.btnSave = Utils.castView(Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave'"), R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFeedBackFragment target = this.target;
    // A second unbind throws IllegalStateException, because target is already null after the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInfo = null;
    target.btnSave = null;
  }
}
