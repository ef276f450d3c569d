/*
 * Finds nine required views in a TimeOutAdapter entry row, casts each to its widget type and
 * assigns it to the matching TimeOutRemarkViewHolder field. Unlike the footer binding it registers
 * no click listeners, because TimeOutAdapter attaches those itself in onBindViewHolder. unbind
 * nulls every field and the stored target, so a second call fails with IllegalStateException.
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
import butterknife.internal.Utils;

import cn.com.pelribex.queue.R;

public class TimeOutAdapter$TimeOutRemarkViewHolder_ViewBinding implements Unbinder {
  private TimeOutAdapter.TimeOutRemarkViewHolder target;

  @UiThread
  public TimeOutAdapter$TimeOutRemarkViewHolder_ViewBinding(
      TimeOutAdapter.TimeOutRemarkViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the row layout, and castView throws if the
    // view found is not of the stated class. A layout change therefore fails here when the holder
    // is built, not later as a null field.
    target.mTime = Utils.castView(Utils.findRequiredView(source, R.id.mTime, "field 'mTime'"), R.id.mTime, "field 'mTime'", TextView.class);
    target.mDiscount = Utils.castView(Utils.findRequiredView(source, R.id.mDiscount, "field 'mDiscount'"), R.id.mDiscount, "field 'mDiscount'", TextView.class);
    target.mDelete = Utils.castView(Utils.findRequiredView(source, R.id.mDelete, "field 'mDelete'"), R.id.mDelete, "field 'mDelete'", ImageView.class);
    target.mEdit = Utils.castView(Utils.findRequiredView(source, R.id.mEdit, "field 'mEdit'"), R.id.mEdit, "field 'mEdit'", ImageView.class);
    target.mLayoutContent = Utils.castView(Utils.findRequiredView(source, R.id.mLayoutContent, "field 'mLayoutContent'"), R.id.mLayoutContent, "field 'mLayoutContent'", LinearLayout.class);
    target.mLayoutUpdate = Utils.castView(Utils.findRequiredView(source, R.id.mLayoutUpdate, "field 'mLayoutUpdate'"), R.id.mLayoutUpdate, "field 'mLayoutUpdate'", LinearLayout.class);
    target.mUpdate = Utils.castView(Utils.findRequiredView(source, R.id.mUpdate, "field 'mUpdate'"), R.id.mUpdate, "field 'mUpdate'", Button.class);
    target.mEditTime = Utils.castView(Utils.findRequiredView(source, R.id.mEditTime, "field 'mEditTime'"), R.id.mEditTime, "field 'mEditTime'", EditText.class);
    target.mDisRemark = Utils.castView(Utils.findRequiredView(source, R.id.mDisRemark, "field 'mDisRemark'"), R.id.mDisRemark, "field 'mDisRemark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeOutAdapter.TimeOutRemarkViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means the null check above catches any later call, even
    // one made while the fields are still being cleared.
    this.target = null;

    target.mTime = null;
    target.mDiscount = null;
    target.mDelete = null;
    target.mEdit = null;
    target.mLayoutContent = null;
    target.mLayoutUpdate = null;
    target.mUpdate = null;
    target.mEditTime = null;
    target.mDisRemark = null;
  }
}
