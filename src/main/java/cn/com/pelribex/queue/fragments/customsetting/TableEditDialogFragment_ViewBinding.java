/*
 * Binds the edit dialog's views by id and routes their clicks to its handler methods. Each lookup
 * goes through findRequiredView, which fails at bind time, naming the quoted field or method, if
 * the layout lacks that id. Five views get debounced click listeners: the prefix and model texts
 * call their own handlers, while the VIP switch and both buttons call onViewClicked, which
 * switches on the view id. unbind nulls every view field on the fragment and detaches each
 * listener.
 */
package cn.com.pelribex.queue.fragments.customsetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.queue.R;

public class TableEditDialogFragment_ViewBinding implements Unbinder {
  private TableEditDialogFragment target;

  /**
   * Kept only so unbind can detach the click listener; the same holds for the other four view
   * fields.
   */
  private View viewTvCode;

  private View viewTvModel;

  private View viewIvSwitch;

  private View viewButton4;

  private View viewButton3;

  @UiThread
  public TableEditDialogFragment_ViewBinding(final TableEditDialogFragment target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.castView(Utils.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'", EditText.class);
    target.etPersonMin = Utils.castView(Utils.findRequiredView(source, R.id.et_personMin, "field 'etPersonMin'"), R.id.et_personMin, "field 'etPersonMin'", EditText.class);
    target.etPersonMax = Utils.castView(Utils.findRequiredView(source, R.id.et_personMax, "field 'etPersonMax'"), R.id.et_personMax, "field 'etPersonMax'", EditText.class);
    target.etNumMax = Utils.castView(Utils.findRequiredView(source, R.id.et_numMax, "field 'etNumMax'"), R.id.et_numMax, "field 'etNumMax'", EditText.class);
    target.etTime = Utils.castView(Utils.findRequiredView(source, R.id.et_time, "field 'etTime'"), R.id.et_time, "field 'etTime'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mTv_code, "field 'mTvCode' and method 'onMTvCodeClicked'");
    target.mTvCode = Utils.castView(view, R.id.mTv_code, "field 'mTvCode'", TextView.class);
    viewTvCode = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // does not open two pickers or save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvCodeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mTv_model, "field 'mTvModel' and method 'onMTvModelClicked'");
    target.mTvModel = Utils.castView(view, R.id.mTv_model, "field 'mTvModel'", TextView.class);
    viewTvModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvModelClicked();
      }
    });
    target.mTvStartNum = Utils.castView(Utils.findRequiredView(source, R.id.mTv_start_num, "field 'mTvStartNum'"), R.id.mTv_start_num, "field 'mTvStartNum'", TextView.class);
    target.mLlTableType = Utils.castView(Utils.findRequiredView(source, R.id.mLl_table_type, "field 'mLlTableType'"), R.id.mLl_table_type, "field 'mLlTableType'", LinearLayout.class);
    target.mRvTableType = Utils.castView(Utils.findRequiredView(source, R.id.mRv_table_type, "field 'mRvTableType'"), R.id.mRv_table_type, "field 'mRvTableType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mIv_switch, "field 'mIvSwitch' and method 'onViewClicked'");
    target.mIvSwitch = Utils.castView(view, R.id.mIv_switch, "field 'mIvSwitch'", ImageView.class);
    viewIvSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed on so that onViewClicked can tell the switch from the buttons
        // by id.
        target.onViewClicked(v);
      }
    });
    // The buttons have no field on the fragment; only their listeners are bound.
    view = Utils.findRequiredView(source, R.id.button4, "method 'onViewClicked'");
    viewButton4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button3, "method 'onViewClicked'");
    viewButton3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TableEditDialogFragment target = this.target;
    // target serves as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPersonMin = null;
    target.etPersonMax = null;
    target.etNumMax = null;
    target.etTime = null;
    target.mTvCode = null;
    target.mTvModel = null;
    target.mTvStartNum = null;
    target.mLlTableType = null;
    target.mRvTableType = null;
    target.mIvSwitch = null;

    // Detaching the listeners drops their references to the fragment once the views are released.
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewTvModel.setOnClickListener(null);
    viewTvModel = null;
    viewIvSwitch.setOnClickListener(null);
    viewIvSwitch = null;
    viewButton4.setOnClickListener(null);
    viewButton4 = null;
    viewButton3.setOnClickListener(null);
    viewButton3 = null;
  }
}
