/*
 * Connects the dialog's title, list, add, save and close views to its inflated layout, and undoes
 * that on unbind. The constructor looks up each required id and fails if one is missing or has the
 * wrong type. It stores the title and list views in the dialog and attaches debounced click
 * handlers: add calls onTvAddClicked, save calls onBtnSaveClicked, and close dismisses the dialog.
 */
package cn.com.pelribex.queue.dialog.seatupdate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pelribex.queue.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SeatUpdateDialogPort_ViewBinding implements Unbinder {

  private SeatUpdateDialogPort target;

  private View tvAddView;

  private View btnSaveView;

  /**
   * The add, save and close views are kept only so unbind can detach their listeners.
   */
  private View ivCloseView;

  @UiThread
  public SeatUpdateDialogPort_ViewBinding(final SeatUpdateDialogPort target, View source) {
    this.target = target;
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field \'tvTitle\'"), R.id.tv_title, "field \'tvTitle\'", TextView.class);
    target.rvSeats = Utils.castView(Utils.findRequiredView(source, R.id.rv_seats, "field \'rvSeats\'"), R.id.rv_seats, "field \'rvSeats\'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.tv_add, "field \'tvAdd\' and method \'onTvAddClicked\'");
    // The cast result is discarded; the call only checks the view type.
    Utils.castView(view, R.id.tv_add, "field \'tvAdd\'", ImageView.class);
    this.tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvAddClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field \'btnSave\' and method \'onBtnSaveClicked\'");
    Utils.castView(view, R.id.btn_save, "field \'btnSave\'", Button.class);
    this.btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnSaveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field \'ivClose\' and method \'onIvCloseClicked\'");
    Utils.castView(view, R.id.iv_close, "field \'ivClose\'", ImageView.class);
    this.ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Close calls dismiss directly rather than a method on the dialog.
        target.dismiss();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of repeating; the dialog calls
    // unbind from onDestroyView, so each bind pairs with exactly one unbind.
    SeatUpdateDialogPort target = this.target;
    if (target != null) {
      this.target = null;
      target.tvTitle = null;
      target.rvSeats = null;
      tvAddView.setOnClickListener(null);
      tvAddView = null;
      btnSaveView.setOnClickListener(null);
      btnSaveView = null;
      ivCloseView.setOnClickListener(null);
      ivCloseView = null;
    } else {
      throw new IllegalStateException("Bindings already cleared.");
    }
  }
}
