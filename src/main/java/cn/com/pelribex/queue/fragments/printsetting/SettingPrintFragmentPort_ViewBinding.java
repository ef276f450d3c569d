/*
 * ButterKnife binding for SettingPrintFragmentPort. The constructor first lets the base binding
 * fill the inherited fields. It then looks up groupLogo and attaches a debouncing click listener
 * to six views, each forwarding to onViewClicked. unbind undoes this: it clears its own field and
 * listeners before delegating to the base, and a second call throws.
 */
package cn.com.pelribex.queue.fragments.printsetting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.queue.R;

public class SettingPrintFragmentPort_ViewBinding extends SettingPrintBaseFragment_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the bindings as already
   * cleared.
   */
  private SettingPrintFragmentPort target;

  /**
   * Each clickable view is kept so unbind can detach its listener later.
   */
  private View previewView;

  private View previewTwoView;

  private View printView;

  private View uploadLogoView;

  private View printTipView;

  private View backView;

  @UiThread
  public SettingPrintFragmentPort_ViewBinding(final SettingPrintFragmentPort target, View source) {
    // This call must come first so the inherited fields are bound before this class adds
    // groupLogo.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and castView throws when the
    // view is not a LinearLayout. The layout must therefore contain group_logo as that type.
    target.groupLogo = Utils.castView(Utils.findRequiredView(source, R.id.group_logo, "field 'groupLogo'"), R.id.group_logo, "field 'groupLogo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_preview, "method 'onViewClicked'");
    previewView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one. All six listeners call the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_preview_two, "method 'onViewClicked'");
    previewTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_print, "method 'onViewClicked'");
    printView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload_logo, "method 'onViewClicked'");
    uploadLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_isShowPrintTip, "method 'onViewClicked'");
    printTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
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
    SettingPrintFragmentPort target = this.target;
    // A second call fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupLogo = null;

    // Removing each listener drops the anonymous listener's reference to the fragment held by that
    // view.
    previewView.setOnClickListener(null);
    previewView = null;
    previewTwoView.setOnClickListener(null);
    previewTwoView = null;
    printView.setOnClickListener(null);
    printView = null;
    uploadLogoView.setOnClickListener(null);
    uploadLogoView = null;
    printTipView.setOnClickListener(null);
    printTipView = null;
    backView.setOnClickListener(null);
    backView = null;

    // The base unbind runs last, after this class has released the field and listeners it added.
    super.unbind();
  }
}
