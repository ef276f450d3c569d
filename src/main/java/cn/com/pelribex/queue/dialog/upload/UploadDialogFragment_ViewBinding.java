/*
 * Connects UploadDialogFragment to its inflated views. The constructor looks up the title TextView
 * and the upload_all view, throwing if either is missing, and routes debounced clicks to
 * onViewClicked. unbind undoes both and works only once.
 */
package cn.com.pelribex.queue.dialog.upload;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.queue.R;

public class UploadDialogFragment_ViewBinding implements Unbinder {
  private UploadDialogFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view2131296550;

  @UiThread
  public UploadDialogFragment_ViewBinding(final UploadDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.join_take_number_title, "field 'tvTitle'"), R.id.join_take_number_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.upload_all, "method 'onViewClicked'");
    view2131296550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    UploadDialogFragment target = this.target;
    // The first unbind nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    view2131296550.setOnClickListener(null);
    view2131296550 = null;
  }
}
