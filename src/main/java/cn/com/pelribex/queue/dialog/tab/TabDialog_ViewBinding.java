/*
 * Connects the dialog_tab layout to a TabDialog. It fills the four view fields and wires six
 * clickable views to the dialog's click methods through debouncing listeners. unbind undoes both,
 * and may run only once. Each findRequiredView throws if its id is missing from the inflated root,
 * and the description string names the field or method in that error.
 */
package cn.com.pelribex.queue.dialog.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.queue.R;

public class TabDialog_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which serves as the guard against unbinding twice.
   */
  private TabDialog target;

  /**
   * Each clickable view is kept so unbind can remove its listener later.
   */
  private View reservedView;

  private View addNotesView;

  private View batchNumberView;

  private View printBrandNameView;

  private View giveUpView;

  private View cancelNumberView;

  @UiThread
  public TabDialog_ViewBinding(final TabDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_reserved, "field 'mBtnReserved' and method 'clickReserved'");
    target.mBtnReserved = Utils.castView(view, R.id.btn_reserved, "field 'mBtnReserved'", Button.class);
    reservedView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a double tap does not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickReserved();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_note, "field 'mAddNotes' and method 'clickAddNotes'");
    target.mAddNotes = Utils.castView(view, R.id.btn_add_note, "field 'mAddNotes'", Button.class);
    addNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAddNotes();
      }
    });
    // The phone and title views are bound only as fields and get no click handler.
    target.mPhone = Utils.castView(Utils.findRequiredView(source, R.id.tv_mobile_phone, "field 'mPhone'"), R.id.tv_mobile_phone, "field 'mPhone'", TextView.class);
    target.mTvTabTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_tab_title, "field 'mTvTabTitle'"), R.id.tv_tab_title, "field 'mTvTabTitle'", TextView.class);
    // This view and the three after it are bound only to methods, with no field on the dialog.
    view = Utils.findRequiredView(source, R.id.batch_number, "method 'clickBatchNumber'");
    batchNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBatchNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_print_brand_name, "method 'clickPrintBrandName'");
    printBrandNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPrintBrandName();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_give_up, "method 'clickGiveUp'");
    giveUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickGiveUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_number, "method 'clickCancelNumber'");
    cancelNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCancelNumber();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TabDialog target = this.target;
    // A second unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the dialog's references to views of the destroyed layout.
    target.mBtnReserved = null;
    target.mAddNotes = null;
    target.mPhone = null;
    target.mTvTabTitle = null;

    // Removing the listeners breaks the link from the views back to the dialog.
    reservedView.setOnClickListener(null);
    reservedView = null;
    addNotesView.setOnClickListener(null);
    addNotesView = null;
    batchNumberView.setOnClickListener(null);
    batchNumberView = null;
    printBrandNameView.setOnClickListener(null);
    printBrandNameView = null;
    giveUpView.setOnClickListener(null);
    giveUpView = null;
    cancelNumberView.setOnClickListener(null);
    cancelNumberView = null;
  }
}
