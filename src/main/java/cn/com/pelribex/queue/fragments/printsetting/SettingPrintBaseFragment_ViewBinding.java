/*
 * Connects the views of SettingPrintBaseFragment's layout to the fragment's fields and click
 * handlers, and later removes those links. The constructor looks up each view by id inside the
 * source view, casts it to the field's declared type and assigns it to the target. Views that also
 * take clicks are kept in this class and given a debouncing listener that forwards to one of five
 * target methods. unbind() is meant to follow the constructor once: it clears the target's view
 * fields, then detaches every listener the constructor set.
 */
package cn.com.pelribex.queue.fragments.printsetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.queue.R;

import com.warkiz.widget.IndicatorSeekBar;

/**
 * Because it implements Unbinder, the owner can release every binding made here with a single
 * unbind() call, without knowing the fields involved.
 */
public class SettingPrintBaseFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats null here as the sign that bindings
   * were already cleared.
   */
  private SettingPrintBaseFragment target;

  /**
   * Each clickable view is kept here as well as on the target, so unbind() can detach its listener
   * after the target's fields are nulled. The printer type click view is held only here.
   */
  private View viewGroupPrintIp;

  /**
   * The 80 and 58 width views share the onClickPaperWidth handler, so the target has to tell them
   * apart by the View it receives.
   */
  private View viewPrinterWidth80;

  private View viewPrinterWidth58;

  /**
   * The code and bitmap views both forward to onClickQrType, so the handler distinguishes them by
   * the View argument.
   */
  private View viewPrinterCode;

  private View viewPrinterBitmap;

  /**
   * Logo, prefer, advertise and print-tip switch views all route to the single onClickSwitch
   * handler.
   */
  private View viewSwitchLogo;

  private View viewSwitchPrefer;

  private View viewSwitchAdvertise;

  private View viewPrintTip;

  /**
   * Style one and style two both call onClickPrintStyle with the clicked view.
   */
  private View viewStyleOne;

  private View viewStyleTwo;

  /**
   * Refers to the same view as target.tvPrinterType, found by a second lookup; unbind() uses this
   * copy to detach that view's listener.
   */
  private View viewCommon;

  /**
   * Must run on the main thread because it touches views and sets listeners. ButterKnife's
   * findRequiredView throws if an id is absent from source, and castView throws if the view is not
   * the requested class. A layout missing any id therefore stops binding partway, with the earlier
   * target fields already set.
   */
  @UiThread
  public SettingPrintBaseFragment_ViewBinding(final SettingPrintBaseFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup; its value is copied into the matching field before the
    // next lookup overwrites it.
    View view;
    target.groupPrinterParams = Utils.castView(Utils.findRequiredView(source, R.id.group_printer_params, "field 'groupPrinterParams'"), R.id.group_printer_params, "field 'groupPrinterParams'", LinearLayout.class);
    target.rlPrintWidth = Utils.castView(Utils.findRequiredView(source, R.id.rl_print_width, "field 'rlPrintWidth'"), R.id.rl_print_width, "field 'rlPrintWidth'", RelativeLayout.class);
    // The description names both the field and the handler, so a missing-view error points at both
    // bindings.
    view = Utils.findRequiredView(source, R.id.group_print_ip, "field 'groupPrintIp' and method 'onClickCommon'");
    target.groupPrintIp = Utils.castView(view, R.id.group_print_ip, "field 'groupPrintIp'", RelativeLayout.class);
    viewGroupPrintIp = view;
    // The listener captures the final target parameter, not this.target. It keeps calling the
    // fragment after unbind() nulls this.target, until the listener itself is removed there.
    // DebouncingOnClickListener ignores clicks that arrive in quick succession before forwarding
    // to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCommon(v);
      }
    });
    target.tvPrinterType = Utils.castView(Utils.findRequiredView(source, R.id.tv_printer_type, "field 'tvPrinterType'"), R.id.tv_printer_type, "field 'tvPrinterType'", TextView.class);
    target.tvPrinterIpTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_printer_ip_title, "field 'tvPrinterIpTitle'"), R.id.tv_printer_ip_title, "field 'tvPrinterIpTitle'", TextView.class);
    target.tvPrinterIp = Utils.castView(Utils.findRequiredView(source, R.id.tv_printer_ip, "field 'tvPrinterIp'"), R.id.tv_printer_ip, "field 'tvPrinterIp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_printer_width_80, "field 'tvPrinterWidth80' and method 'onClickPaperWidth'");
    target.tvPrinterWidth80 = Utils.castView(view, R.id.tv_printer_width_80, "field 'tvPrinterWidth80'", TextView.class);
    viewPrinterWidth80 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPaperWidth(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_printer_width_58, "field 'tvPrinterWidth58' and method 'onClickPaperWidth'");
    target.tvPrinterWidth58 = Utils.castView(view, R.id.tv_printer_width_58, "field 'tvPrinterWidth58'", TextView.class);
    viewPrinterWidth58 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPaperWidth(v);
      }
    });
    target.rvPrinterQr = Utils.castView(Utils.findRequiredView(source, R.id.rv_printer_qr, "field 'rvPrinterQr'"), R.id.rv_printer_qr, "field 'rvPrinterQr'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_printer_code, "field 'tvPrinterCode' and method 'onClickQrType'");
    target.tvPrinterCode = Utils.castView(view, R.id.tv_printer_code, "field 'tvPrinterCode'", TextView.class);
    viewPrinterCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickQrType(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_printer_bitmap, "field 'tvPrinterBitmap' and method 'onClickQrType'");
    target.tvPrinterBitmap = Utils.castView(view, R.id.tv_printer_bitmap, "field 'tvPrinterBitmap'", TextView.class);
    viewPrinterBitmap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickQrType(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch_logo, "field 'ivSwitchLogo' and method 'onClickSwitch'");
    target.ivSwitchLogo = Utils.castView(view, R.id.iv_switch_logo, "field 'ivSwitchLogo'", ImageView.class);
    viewSwitchLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSwitch(v);
      }
    });
    target.ivLogo = Utils.castView(Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'"), R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_switch_prefer, "field 'ivSwitchPrefer' and method 'onClickSwitch'");
    target.ivSwitchPrefer = Utils.castView(view, R.id.iv_switch_prefer, "field 'ivSwitchPrefer'", ImageView.class);
    viewSwitchPrefer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSwitch(v);
      }
    });
    target.etPrefer = Utils.castView(Utils.findRequiredView(source, R.id.et_prefer, "field 'etPrefer'"), R.id.et_prefer, "field 'etPrefer'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_switch_advertise, "field 'ivSwitchAdvertise' and method 'onClickSwitch'");
    target.ivSwitchAdvertise = Utils.castView(view, R.id.iv_switch_advertise, "field 'ivSwitchAdvertise'", ImageView.class);
    viewSwitchAdvertise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSwitch(v);
      }
    });
    target.etAdvertise = Utils.castView(Utils.findRequiredView(source, R.id.et_advertise, "field 'etAdvertise'"), R.id.et_advertise, "field 'etAdvertise'", EditText.class);
    target.mEtPrintTip = Utils.castView(Utils.findRequiredView(source, R.id.et_print_tip, "field 'mEtPrintTip'"), R.id.et_print_tip, "field 'mEtPrintTip'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_switch_print_tip, "field 'mIvPrintTip' and method 'onClickSwitch'");
    target.mIvPrintTip = Utils.castView(view, R.id.iv_switch_print_tip, "field 'mIvPrintTip'", ImageView.class);
    viewPrintTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSwitch(v);
      }
    });
    // The three seek bars are bound as fields only; this class attaches no listener to them.
    target.seekAdvertiseSize = Utils.castView(Utils.findRequiredView(source, R.id.seek_advertise_size, "field 'seekAdvertiseSize'"), R.id.seek_advertise_size, "field 'seekAdvertiseSize'", IndicatorSeekBar.class);
    target.seekPreferSize = Utils.castView(Utils.findRequiredView(source, R.id.seek_prefer_size, "field 'seekPreferSize'"), R.id.seek_prefer_size, "field 'seekPreferSize'", IndicatorSeekBar.class);
    target.seekTipSize = Utils.castView(Utils.findRequiredView(source, R.id.seek_tip_size, "field 'seekTipSize'"), R.id.seek_tip_size, "field 'seekTipSize'", IndicatorSeekBar.class);
    view = Utils.findRequiredView(source, R.id.tv_style_one, "field 'tvStyleOne' and method 'onClickPrintStyle'");
    target.tvStyleOne = Utils.castView(view, R.id.tv_style_one, "field 'tvStyleOne'", TextView.class);
    viewStyleOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPrintStyle(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_style_two, "field 'tvStyleTwo' and method 'onClickPrintStyle'");
    target.tvStyleTwo = Utils.castView(view, R.id.tv_style_two, "field 'tvStyleTwo'", TextView.class);
    viewStyleTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPrintStyle(v);
      }
    });
    // The printer type label also routes its clicks to onClickCommon (its menu), the
    // same handler as groupPrintIp.
    view = Utils.findRequiredView(source, R.id.tv_printer_type, "method 'onClickCommon'");
    // No target field is assigned in this lookup, since tvPrinterType was already set above; the
    // reference is stored only so unbind() can clear its listener.
    viewCommon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCommon(v);
      }
    });
  }

  /**
   * Clearing this.target before anything else makes a second call fail at the null check. Without
   * that check, a second call would dereference view fields that were already nulled. Nulling the
   * target's fields drops the fragment's references to its views; removing the listeners then cuts
   * the path from each view back to the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingPrintBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any fragment code that reads these fields sees null rather than a stale
    // view.
    target.groupPrinterParams = null;
    target.rlPrintWidth = null;
    target.groupPrintIp = null;
    target.tvPrinterType = null;
    target.tvPrinterIpTitle = null;
    target.tvPrinterIp = null;
    target.tvPrinterWidth80 = null;
    target.tvPrinterWidth58 = null;
    target.rvPrinterQr = null;
    target.tvPrinterCode = null;
    target.tvPrinterBitmap = null;
    target.ivSwitchLogo = null;
    target.ivLogo = null;
    target.ivSwitchPrefer = null;
    target.etPrefer = null;
    target.ivSwitchAdvertise = null;
    target.etAdvertise = null;
    target.mEtPrintTip = null;
    target.mIvPrintTip = null;
    target.seekAdvertiseSize = null;
    target.seekPreferSize = null;
    target.seekTipSize = null;
    target.tvStyleOne = null;
    target.tvStyleTwo = null;

    // Each view still holds the anonymous listener, and through it the fragment, until it is set
    // to null here. The field is then dropped so this object no longer references the view.
    viewGroupPrintIp.setOnClickListener(null);
    viewGroupPrintIp = null;
    viewPrinterWidth80.setOnClickListener(null);
    viewPrinterWidth80 = null;
    viewPrinterWidth58.setOnClickListener(null);
    viewPrinterWidth58 = null;
    viewPrinterCode.setOnClickListener(null);
    viewPrinterCode = null;
    viewPrinterBitmap.setOnClickListener(null);
    viewPrinterBitmap = null;
    viewSwitchLogo.setOnClickListener(null);
    viewSwitchLogo = null;
    viewSwitchPrefer.setOnClickListener(null);
    viewSwitchPrefer = null;
    viewSwitchAdvertise.setOnClickListener(null);
    viewSwitchAdvertise = null;
    viewPrintTip.setOnClickListener(null);
    viewPrintTip = null;
    viewStyleOne.setOnClickListener(null);
    viewStyleOne = null;
    viewStyleTwo.setOnClickListener(null);
    viewStyleTwo = null;
    // viewCommon is the same view as target.tvPrinterType, which was nulled above, so its listener
    // can only be removed through this copy.
    viewCommon.setOnClickListener(null);
    viewCommon = null;
  }
}
