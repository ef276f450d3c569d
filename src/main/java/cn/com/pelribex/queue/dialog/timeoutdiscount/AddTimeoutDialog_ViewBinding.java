/*
 * Connects the dialog_add_timeout layout to an AddTimeoutDialog. It fills the two edit-text fields
 * and wires the close and commit views to the dialog's handlers through debouncing listeners.
 * unbind clears fields and listeners, and may run only once.
 */
package cn.com.pelribex.queue.dialog.timeoutdiscount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.queue.R;

public class AddTimeoutDialog_ViewBinding implements Unbinder {
  private AddTimeoutDialog target;

  private View closeView;

  private View commitView;

  @UiThread
  public AddTimeoutDialog_ViewBinding(final AddTimeoutDialog target, View source) {
    this.target = target;

    View view;
    // tv_title must exist and be a TextView, but the result is not stored anywhere.
    Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_timeout, "field 'mIvClose' and method 'onCloseClicked'");
    // btn_add_timeout must be an ImageView. Only its view is kept, for removing the listener
    // later.
    Utils.castView(view, R.id.btn_add_timeout, "field 'mIvClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
    target.mEditTime = Utils.castView(Utils.findRequiredView(source, R.id.edit_time, "field 'mEditTime'"), R.id.edit_time, "field 'mEditTime'", EditText.class);
    target.mEditTimeOutRemark = Utils.castView(Utils.findRequiredView(source, R.id.edit_remark, "field 'mEditTimeOutRemark'"), R.id.edit_remark, "field 'mEditTimeOutRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_add_commit, "method 'onViewClicked'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTimeoutDialog target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTime = null;
    target.mEditTimeOutRemark = null;

    // Removing the listeners drops the views' references back to the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
