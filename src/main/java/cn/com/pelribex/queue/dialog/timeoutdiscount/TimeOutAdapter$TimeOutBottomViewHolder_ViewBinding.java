/*
 * Binds the footer row holder of TimeOutAdapter to its views and must run on the UI thread. The
 * constructor finds five required views in the row, casts each to its widget type and stores it in
 * the holder, then sends taps on the add icon to onClickAdd through a debouncing listener. unbind
 * reverses this once, clearing the holder's fields and the click listener; a second call throws.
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

public class TimeOutAdapter$TimeOutBottomViewHolder_ViewBinding implements Unbinder {
  private TimeOutAdapter.TimeOutBottomViewHolder target;

  private View addClickView;

  @UiThread
  public TimeOutAdapter$TimeOutBottomViewHolder_ViewBinding(
      final TimeOutAdapter.TimeOutBottomViewHolder target, View source) {
    this.target = target;

    View view;
    target.mRemark = Utils.castView(Utils.findRequiredView(source, R.id.mRemark, "field 'mRemark'"), R.id.mRemark, "field 'mRemark'", LinearLayout.class);
    target.mAdd = Utils.castView(Utils.findRequiredView(source, R.id.mAdd, "field 'mAdd'"), R.id.mAdd, "field 'mAdd'", LinearLayout.class);
    target.mSave = Utils.castView(Utils.findRequiredView(source, R.id.mSave, "field 'mSave'"), R.id.mSave, "field 'mSave'", Button.class);
    // The holder field mTime is filled from the view whose id is mEditTime, so the field name and
    // the layout id differ here.
    target.mTime = Utils.castView(Utils.findRequiredView(source, R.id.mEditTime, "field 'mTime'"), R.id.mEditTime, "field 'mTime'", EditText.class);
    target.mDisRemark = Utils.castView(Utils.findRequiredView(source, R.id.mDisRemark, "field 'mDisRemark'"), R.id.mDisRemark, "field 'mDisRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClickAdd'");
    // Kept so unbind can detach the listener from the same view it was set on.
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
    TimeOutAdapter.TimeOutBottomViewHolder target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRemark = null;
    target.mAdd = null;
    target.mSave = null;
    target.mTime = null;
    target.mDisRemark = null;

    addClickView.setOnClickListener(null);
    addClickView = null;
  }
}
