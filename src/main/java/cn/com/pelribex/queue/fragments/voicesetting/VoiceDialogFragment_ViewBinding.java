/*
 * Generated ButterKnife binder for VoiceDialogFragment. The constructor looks up each required
 * view in the inflated layout, assigns the fragment's fields and routes clicks on five views to
 * onViewClicked through debounced listeners. It keeps those clickable views so that unbind can
 * detach their listeners. unbind clears the fragment's fields and listeners and may run only once.
 */
package cn.com.pelribex.queue.fragments.voicesetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.queue.R;

/**
 * Provides direct references to all views that were bound to a given target.
 *
*/
public class VoiceDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private VoiceDialogFragment target;

  /**
   * These view references are kept only so unbind can remove their click listeners.
   */
  private View viewIvCustom;

  private View viewIvWarn;

  private View viewIvBack;

  private View viewGroupContent;

  private View viewGroupDialog;

  @UiThread
  public VoiceDialogFragment_ViewBinding(final VoiceDialogFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an error naming the field when the id is missing or the view has
    // the wrong type; the quoted text only labels that message.
    target.rvOffline = Utils.findRequiredViewAsType(source, R.id.rv_offline, "field 'rvOffline'", RecyclerView.class);
    target.rvOnline = Utils.findRequiredViewAsType(source, R.id.rv_online, "field 'rvOnline'", RecyclerView.class);
    // One lookup feeds both the field and the click listener, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.iv_custom, "field 'ivCustom' and method 'onViewClicked'");
    target.ivCustom = Utils.castView(view, R.id.iv_custom, "field 'ivCustom'", ImageView.class);
    viewIvCustom = view;
    // The debouncing listener collapses rapid repeat clicks into one call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_warn, "field 'ivWarn' and method 'onViewClicked'");
    target.ivWarn = Utils.castView(view, R.id.iv_warn, "field 'ivWarn'", ImageView.class);
    viewIvWarn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etSpeed = Utils.findRequiredViewAsType(source, R.id.et_speak_speed, "field 'etSpeed'", EditText.class);
    // iv_back, group_content and group_dialog get listeners but no fields, since the fragment
    // declares no field for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_content, "method 'onViewClicked'");
    viewGroupContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_dialog, "method 'onViewClicked'");
    viewGroupDialog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceDialogFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOffline = null;
    target.rvOnline = null;
    target.ivCustom = null;
    target.ivWarn = null;
    target.etSpeed = null;

    // The anonymous listeners capture the fragment, so removing them lets these views stop holding
    // a reference to it.
    viewIvCustom.setOnClickListener(null);
    viewIvCustom = null;
    viewIvWarn.setOnClickListener(null);
    viewIvWarn = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewGroupContent.setOnClickListener(null);
    viewGroupContent = null;
    viewGroupDialog.setOnClickListener(null);
    viewGroupDialog = null;
  }
}
