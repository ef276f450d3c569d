/*
 * ButterKnife binding for SettingPrintFragment. After the base binding runs, it assigns the paired
 * style-one and style-two preview views: shop name, logo, QR code, prefer, advertisement, pass-tip
 * and time. It also assigns the two style containers and a line view. It then routes clicks from
 * four views to onViewClicked. unbind clears those same fields and listeners, then hands off to
 * the base unbind, and a second call throws.
 */
package cn.com.pelribex.queue.fragments.printsetting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.queue.R;

public class SettingPrintFragment_ViewBinding extends SettingPrintBaseFragment_ViewBinding {
  /**
   * Nulled by unbind. A null value means the bindings were already released.
   */
  private SettingPrintFragment target;

  /**
   * Holds the btn_upload_logo view so its listener can be removed in unbind.
   */
  private View uploadLogoView;

  /**
   * Holds the btn_save view.
   */
  private View settingOneView;

  /**
   * Holds the btn_test view.
   */
  private View settingTwoView;

  /**
   * Holds the tv_discount_settings view.
   */
  private View backView;

  @UiThread
  public SettingPrintFragment_ViewBinding(final SettingPrintFragment target, View source) {
    // The inherited fields are bound first. This class then adds its own.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_upload_logo, "field 'tvUpload' and method 'onViewClicked'");
    // castView here only checks that the view is a TextView. Its result is not stored on the
    // target, so the view is kept solely to carry the click listener.
    Utils.castView(view, R.id.btn_upload_logo, "field 'tvUpload'", TextView.class);
    uploadLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each field pairs a style-one view with its Two counterpart. Every id is required, so the
    // inflated layout must contain both styles' views or binding throws.
    target.tvShopName = Utils.castView(Utils.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'"), R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopNameTwo = Utils.castView(Utils.findRequiredView(source, R.id.tv_shop_name_two, "field 'tvShopNameTwo'"), R.id.tv_shop_name_two, "field 'tvShopNameTwo'", TextView.class);
    target.ivLogoPreview = Utils.castView(Utils.findRequiredView(source, R.id.iv_logo_preview, "field 'ivLogoPreview'"), R.id.iv_logo_preview, "field 'ivLogoPreview'", ImageView.class);
    target.ivLogoPreviewTwo = Utils.castView(Utils.findRequiredView(source, R.id.iv_logo_preview_two, "field 'ivLogoPreviewTwo'"), R.id.iv_logo_preview_two, "field 'ivLogoPreviewTwo'", ImageView.class);
    target.ivQrCode = Utils.castView(Utils.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode'"), R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.ivQrCodeTwo = Utils.castView(Utils.findRequiredView(source, R.id.iv_qr_code_two, "field 'ivQrCodeTwo'"), R.id.iv_qr_code_two, "field 'ivQrCodeTwo'", ImageView.class);
    target.tvPreferPreview = Utils.castView(Utils.findRequiredView(source, R.id.tv_prefer_preview, "field 'tvPreferPreview'"), R.id.tv_prefer_preview, "field 'tvPreferPreview'", TextView.class);
    target.tvPreferPreviewTwo = Utils.castView(Utils.findRequiredView(source, R.id.tv_prefer_preview_two, "field 'tvPreferPreviewTwo'"), R.id.tv_prefer_preview_two, "field 'tvPreferPreviewTwo'", TextView.class);
    target.tvAdvertisePreview = Utils.castView(Utils.findRequiredView(source, R.id.tv_advertise_preview, "field 'tvAdvertisePreview'"), R.id.tv_advertise_preview, "field 'tvAdvertisePreview'", TextView.class);
    target.tvAdvertisePreviewTwo = Utils.castView(Utils.findRequiredView(source, R.id.tv_advertise_preview_two, "field 'tvAdvertisePreviewTwo'"), R.id.tv_advertise_preview_two, "field 'tvAdvertisePreviewTwo'", TextView.class);
    target.tvPassTip = Utils.castView(Utils.findRequiredView(source, R.id.tv_pass_tip, "field 'tvPassTip'"), R.id.tv_pass_tip, "field 'tvPassTip'", TextView.class);
    target.tvPassTipTwo = Utils.castView(Utils.findRequiredView(source, R.id.tv_pass_tip_two, "field 'tvPassTipTwo'"), R.id.tv_pass_tip_two, "field 'tvPassTipTwo'", TextView.class);
    target.tvTimePreView = Utils.castView(Utils.findRequiredView(source, R.id.tv_time_preview, "field 'tvTimePreView'"), R.id.tv_time_preview, "field 'tvTimePreView'", TextView.class);
    target.tvTimePreViewTwo = Utils.castView(Utils.findRequiredView(source, R.id.tv_time_preview_two, "field 'tvTimePreViewTwo'"), R.id.tv_time_preview_two, "field 'tvTimePreViewTwo'", TextView.class);
    // Both style containers must be ScrollView or a subclass. castView checks the class and throws
    // otherwise, whatever the rl_ id prefix suggests.
    target.scrollStyleOne = Utils.castView(Utils.findRequiredView(source, R.id.rl_style_one, "field 'scrollStyleOne'"), R.id.rl_style_one, "field 'scrollStyleOne'", ScrollView.class);
    target.scrollStyleTwo = Utils.castView(Utils.findRequiredView(source, R.id.rl_style_two, "field 'scrollStyleTwo'"), R.id.rl_style_two, "field 'scrollStyleTwo'", ScrollView.class);
    // line is kept as a plain View, so no type check is made.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // The last three views are bound only for clicks. Each is stored for unbind and forwards to
    // onViewClicked, which separates them by id.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    settingOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test, "method 'onViewClicked'");
    settingTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discount_settings, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingPrintFragment target = this.target;
    // Stops a second unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment from holding views of a hierarchy that is being torn
    // down.
    target.tvShopName = null;
    target.tvShopNameTwo = null;
    target.ivLogoPreview = null;
    target.ivLogoPreviewTwo = null;
    target.ivQrCode = null;
    target.ivQrCodeTwo = null;
    target.tvPreferPreview = null;
    target.tvPreferPreviewTwo = null;
    target.tvAdvertisePreview = null;
    target.tvAdvertisePreviewTwo = null;
    target.tvPassTip = null;
    target.tvPassTipTwo = null;
    target.tvTimePreView = null;
    target.tvTimePreViewTwo = null;
    target.scrollStyleOne = null;
    target.scrollStyleTwo = null;
    target.line = null;

    // uploadLogoView was never stored on a target field, so only its listener has to be cleared.
    uploadLogoView.setOnClickListener(null);
    uploadLogoView = null;
    settingOneView.setOnClickListener(null);
    settingOneView = null;
    settingTwoView.setOnClickListener(null);
    settingTwoView = null;
    backView.setOnClickListener(null);
    backView = null;

    // The base fields are released last, after this class's own references.
    super.unbind();
  }
}
