/*
 * Binds a TimeOutAdapterPort entry row: its text views, layouts and edit fields go into the
 * holder, and taps on the delete and edit icons reach the holder's delete and edit through
 * debouncing listeners. The delete and edit views are found once, checked as ImageView and kept
 * here for unbind, but not assigned to holder fields; mUpdate is only checked. unbind clears six
 * holder fields and both listeners, and throws on a second call.
 */
package cn.com.pelribex.queue.dialog.timeoutdiscount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.queue.R;

public class TimeOutAdapterPort$TimeOutRemarkViewHolder_ViewBinding implements Unbinder {
  private TimeOutAdapterPort.TimeOutRemarkViewHolder target;

  /**
   * Held so unbind can remove the delete listener.
   */
  private View deleteClickView;

  private View editClickView;

  @UiThread
  public TimeOutAdapterPort$TimeOutRemarkViewHolder_ViewBinding(
      final TimeOutAdapterPort.TimeOutRemarkViewHolder target, View source) {
    this.target = target;

    View view;
    target.mTime = Utils.castView(Utils.findRequiredView(source, R.id.mTime, "field 'mTime'"), R.id.mTime, "field 'mTime'", TextView.class);
    target.mDiscount = Utils.castView(Utils.findRequiredView(source, R.id.mDiscount, "field 'mDiscount'"), R.id.mDiscount, "field 'mDiscount'", TextView.class);
    // The description names both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.mDelete, "field 'mDelete' and method 'delete'");
    // The cast result is discarded; the call only fails if the view is not an ImageView.
    Utils.castView(view, R.id.mDelete, "field 'mDelete'", ImageView.class);
    deleteClickView = view;
    // The debouncing listener folds rapid repeated taps into a single delete call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    view = Utils.findRequiredView(source, R.id.mEdit, "field 'mEdit' and method 'edit'");
    Utils.castView(view, R.id.mEdit, "field 'mEdit'", ImageView.class);
    editClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
    target.mLayoutContent = Utils.castView(Utils.findRequiredView(source, R.id.mLayoutContent, "field 'mLayoutContent'"), R.id.mLayoutContent, "field 'mLayoutContent'", LinearLayout.class);
    target.mLayoutUpdate = Utils.castView(Utils.findRequiredView(source, R.id.mLayoutUpdate, "field 'mLayoutUpdate'"), R.id.mLayoutUpdate, "field 'mLayoutUpdate'", LinearLayout.class);
    Utils.castView(Utils.findRequiredView(source, R.id.mUpdate, "field 'mUpdate'"), R.id.mUpdate, "field 'mUpdate'", Button.class);
    target.mEditTime = Utils.castView(Utils.findRequiredView(source, R.id.mEditTime, "field 'mEditTime'"), R.id.mEditTime, "field 'mEditTime'", EditText.class);
    target.mDisRemark = Utils.castView(Utils.findRequiredView(source, R.id.mDisRemark, "field 'mDisRemark'"), R.id.mDisRemark, "field 'mDisRemark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeOutAdapterPort.TimeOutRemarkViewHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTime = null;
    target.mDiscount = null;
    target.mLayoutContent = null;
    target.mLayoutUpdate = null;
    target.mEditTime = null;
    target.mDisRemark = null;

    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    editClickView.setOnClickListener(null);
    editClickView = null;
  }
}
