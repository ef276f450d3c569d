/*
 * Binds SettingCommonFragment's views. The constructor finds each required view by id, casts it to
 * the field's type and assigns it. It also gives the four clickable views debounced listeners that
 * all forward to the fragment's onClick. unbind undoes this: it drops the fragment reference,
 * nulls every bound field and removes the listeners, and a second unbind throws. The constructor
 * runs on the UI thread against an inflated layout.
 */
package cn.com.pelribex.queue.fragments.commonsetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.queue.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingCommonFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private SettingCommonFragment fm;
  
  /**
   * The clickable views are kept in their own fields so unbind can detach their listeners after
   * the fragment fields are cleared.
   */
  private View ivRemoteView;
  
  private View tvAllelicTimeConfigView;
  
  private View tvTakeNumberConfigView;
  
  private View tvQueueDataTimeView;

  @UiThread
  public SettingCommonFragment_ViewBinding(final SettingCommonFragment fm, View view) {
    this.fm = fm;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    View view2 = Utils.findRequiredView(view, R.id.iv_remote, "field 'ivRemote' and method 'onClick'");
    // castView throws if the found view is not an ImageView, so a layout type change fails here
    // rather than at first use.
    fm.ivRemote = Utils.castView(view2, R.id.iv_remote, "field 'ivRemote'", ImageView.class);
    this.ivRemoteView = view2;
    // The debounced listener suppresses rapid repeated taps before doClick hands the view to the
    // fragment's shared onClick switch.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fm.onClick(v);
      }
    });
    // Views without click handling are only looked up, cast and stored.
    fm.etTip = Utils.castView(Utils.findRequiredView(view, R.id.et_tip, "field 'etTip'"), R.id.et_tip, "field 'etTip'", EditText.class);
    fm.etShopAccount = Utils.castView(Utils.findRequiredView(view, R.id.et_shop_account, "field 'etShopAccount'"), R.id.et_shop_account, "field 'etShopAccount'", EditText.class);
    fm.etShopPwd = Utils.castView(Utils.findRequiredView(view, R.id.et_shop_pwd, "field 'etShopPwd'"), R.id.et_shop_pwd, "field 'etShopPwd'", EditText.class);
    fm.btnActive = Utils.castView(Utils.findRequiredView(view, R.id.btn_active, "field 'btnActive'"), R.id.btn_active, "field 'btnActive'", Button.class);
    fm.tvShopName = Utils.castView(Utils.findRequiredView(view, R.id.tv_shop_name, "field 'tvShopName'"), R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    fm.tvActiveTime = Utils.castView(Utils.findRequiredView(view, R.id.tv_active_time, "field 'tvActiveTime'"), R.id.tv_active_time, "field 'tvActiveTime'", TextView.class);
    fm.tvVersion = Utils.castView(Utils.findRequiredView(view, R.id.tv_version, "field 'tvVersion'"), R.id.tv_version, "field 'tvVersion'", TextView.class);
    fm.tvCode = Utils.castView(Utils.findRequiredView(view, R.id.tv_code, "field 'tvCode'"), R.id.tv_code, "field 'tvCode'", TextView.class);
    fm.btnSave = Utils.castView(Utils.findRequiredView(view, R.id.btn_save, "field 'btnSave'"), R.id.btn_save, "field 'btnSave'", Button.class);
    fm.etOperateNum = Utils.castView(Utils.findRequiredView(view, R.id.et_operate_num, "field 'etOperateNum'"), R.id.et_operate_num, "field 'etOperateNum'", EditText.class);
    fm.llAllelicTime = Utils.castView(Utils.findRequiredView(view, R.id.ll_allelic_time, "field 'llAllelicTime'"), R.id.ll_allelic_time, "field 'llAllelicTime'", LinearLayout.class);
    // Same lookup, store and listener pattern as the remote toggle; onClick tells the views apart
    // by id.
    View view3 = Utils.findRequiredView(view, R.id.tv_allelic_time_config, "field 'tvAllelicTimeConfig' and method 'onClick'");
    fm.tvAllelicTimeConfig = Utils.castView(view3, R.id.tv_allelic_time_config, "field 'tvAllelicTimeConfig'", TextView.class);
    this.tvAllelicTimeConfigView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fm.onClick(v);
      }
    });
    // Same pattern again for the take-number label.
    View view4 = Utils.findRequiredView(view, R.id.tv_take_number_config, "field 'tvTakeNumberConfig' and method 'onClick'");
    fm.tvTakeNumberConfig = Utils.castView(view4, R.id.tv_take_number_config, "field 'tvTakeNumberConfig'", TextView.class);
    this.tvTakeNumberConfigView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fm.onClick(v);
      }
    });
    fm.etOverTime = Utils.castView(Utils.findRequiredView(view, R.id.et_over_time, "field 'etOverTime'"), R.id.et_over_time, "field 'etOverTime'", TextView.class);
    fm.etOverTableNum = Utils.castView(Utils.findRequiredView(view, R.id.et_over_table_num, "field 'etOverTableNum'"), R.id.et_over_table_num, "field 'etOverTableNum'", TextView.class);
    // Same pattern again for the clear-data-time label.
    View view5 = Utils.findRequiredView(view, R.id.tv_queue_data_time, "field 'tvQueueDataTime' and method 'onClick'");
    fm.tvQueueDataTime = Utils.castView(view5, R.id.tv_queue_data_time, "field 'tvQueueDataTime'", TextView.class);
    this.tvQueueDataTimeView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fm.onClick(v);
      }
    });
    fm.btnLoginOut = Utils.castView(Utils.findRequiredView(view, R.id.btn_login_out, "field 'btnLoginOut'"), R.id.btn_login_out, "field 'btnLoginOut'", Button.class);
    fm.tvIpAddress = Utils.castView(Utils.findRequiredView(view, R.id.tv_ip_address, "field 'tvIpAddress'"), R.id.tv_ip_address, "field 'tvIpAddress'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SettingCommonFragment fm = this.fm;
    // A null fm means unbind already ran, so a second call throws instead of touching released
    // views.
    if (fm == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.fm = null;
      // Nulling the fields stops the fragment from holding views after they are released.
      fm.ivRemote = null;
      fm.etTip = null;
      fm.etShopAccount = null;
      fm.etShopPwd = null;
      fm.btnActive = null;
      fm.tvShopName = null;
      fm.tvActiveTime = null;
      fm.tvVersion = null;
      fm.tvCode = null;
      fm.btnSave = null;
      fm.etOperateNum = null;
      fm.llAllelicTime = null;
      fm.tvAllelicTimeConfig = null;
      fm.tvTakeNumberConfig = null;
      fm.etOverTime = null;
      fm.etOverTableNum = null;
      fm.tvQueueDataTime = null;
      fm.btnLoginOut = null;
      fm.tvIpAddress = null;
      // Listeners are removed before the stored views are released, since each anonymous listener
      // holds the fragment.
      this.ivRemoteView.setOnClickListener(null);
      this.ivRemoteView = null;
      this.tvAllelicTimeConfigView.setOnClickListener(null);
      this.tvAllelicTimeConfigView = null;
      this.tvTakeNumberConfigView.setOnClickListener(null);
      this.tvTakeNumberConfigView = null;
      this.tvQueueDataTimeView.setOnClickListener(null);
      this.tvQueueDataTimeView = null;
    }
  }
}
