/*
 * Binds the footer row holder of TimeOutAdapterPort: it stores mRemark and mAdd in the holder and
 * sends taps on the add icon to onClickAdd through a debouncing listener. The save button and both
 * edit fields are only looked up and cast, so the row layout must still contain them with those
 * types. unbind can run once; it clears the two fields and the add listener, and a second call
 * throws.
 */
package cn.com.pelribex.queue.dialog.timeoutdiscount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.queue.R;

public class TimeOutAdapterPort$TimeOutBottomViewHolder_ViewBinding implements Unbinder {
  private TimeOutAdapterPort.TimeOutBottomViewHolder target;

  /**
   * Held so unbind can remove the listener set on it.
   */
  private View addClickView;

  @UiThread
  public TimeOutAdapterPort$TimeOutBottomViewHolder_ViewBinding(
      final TimeOutAdapterPort.TimeOutBottomViewHolder target, View source) {
    this.target = target;

    View view;
    target.mRemark = Utils.castView(Utils.findRequiredView(source, R.id.mRemark, "field 'mRemark'"), R.id.mRemark, "field 'mRemark'", LinearLayout.class);
    target.mAdd = Utils.castView(Utils.findRequiredView(source, R.id.mAdd, "field 'mAdd'"), R.id.mAdd, "field 'mAdd'", LinearLayout.class);
    // The result is not stored; the call only checks that the view exists and is a Button.
    Utils.castView(Utils.findRequiredView(source, R.id.mSave, "field 'mSave'"), R.id.mSave, "field 'mSave'", Button.class);
    Utils.castView(Utils.findRequiredView(source, R.id.mEditTime, "field 'mTime'"), R.id.mEditTime, "field 'mTime'", EditText.class);
    Utils.castView(Utils.findRequiredView(source, R.id.mDisRemark, "field 'mDisRemark'"), R.id.mDisRemark, "field 'mDisRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClickAdd'");
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeOutAdapterPort.TimeOutBottomViewHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRemark = null;
    target.mAdd = null;

    addClickView.setOnClickListener(null);
    addClickView = null;
  }
}
