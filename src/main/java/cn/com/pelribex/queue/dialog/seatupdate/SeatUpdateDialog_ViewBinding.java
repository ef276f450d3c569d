/*
 * Attaches the full-screen dialog's list view and click handlers to its inflated layout, and
 * removes them on unbind. Back and the outer group both dismiss the dialog, and add and save call
 * the dialog's handlers. The inner content group gets a handler that does nothing. Each lookup is
 * required, so a missing id fails at bind time with the quoted description.
 */
package cn.com.pelribex.queue.dialog.seatupdate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.com.pelribex.queue.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SeatUpdateDialog_ViewBinding implements Unbinder {

  private SeatUpdateDialog target;

  /**
   * Every clicked view is kept so unbind can clear its listener.
   */
  private View ivBackView;

  private View tvAddView;

  private View btnSaveView;

  private View contentView;

  private View blackView;

  @UiThread
  public SeatUpdateDialog_ViewBinding(final SeatUpdateDialog target, View source) {
    this.target = target;
    View view = Utils.findRequiredView(source, R.id.iv_back, "field \'ivBack\' and method \'onIvBackClicked\'");
    Utils.castView(view, R.id.iv_back, "field \'ivBack\'", ImageView.class);
    this.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dismiss();
      }
    });
    target.rvSeats = Utils.castView(Utils.findRequiredView(source, R.id.rv_seats, "field \'rvSeats\'"), R.id.rv_seats, "field \'rvSeats\'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field \'tvAdd\' and method \'onTvAddClicked\'");
    Utils.castView(view, R.id.tv_add, "field \'tvAdd\'", ImageView.class);
    this.tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvAddClicked();
      }
    });
    // Save is only checked for presence, not cast, since no field holds it.
    view = Utils.findRequiredView(source, R.id.btn_save, "method \'onBtnSaveClicked\'");
    this.btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnSaveClicked();
      }
    });
    // The empty handler makes the content group consume its own clicks, so taps inside the panel
    // do not reach the outer group that dismisses the dialog.
    view = Utils.findRequiredView(source, R.id.group_content, "method \'onContentClicked\'");
    this.contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // clicks on the content area are consumed without any action
      }
    });
    // Taps on the outer group, outside the content panel, close the dialog.
    view = Utils.findRequiredView(source, R.id.group_dialog, "method \'onBlackClicked\'");
    this.blackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dismiss();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Setting target to null before clearing marks the binding as spent; calling unbind again
    // throws IllegalStateException.
    SeatUpdateDialog target = this.target;
    if (target != null) {
      this.target = null;
      target.rvSeats = null;
      ivBackView.setOnClickListener(null);
      ivBackView = null;
      tvAddView.setOnClickListener(null);
      tvAddView = null;
      btnSaveView.setOnClickListener(null);
      btnSaveView = null;
      contentView.setOnClickListener(null);
      contentView = null;
      blackView.setOnClickListener(null);
      blackView = null;
    } else {
      throw new IllegalStateException("Bindings already cleared.");
    }
  }
}
