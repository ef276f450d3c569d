/*
 * Assigns a VoiceSelectFragmentPort's view fields from views found under a root view and undoes
 * this on unbind. The constructor looks up each id as a required view. It also keeps the two icons
 * in its own fields, so unbind can detach their listeners, and routes their clicks to
 * onViewClicked. Unbind may run once per binding, and afterwards the target's view fields are
 * null.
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

public class VoiceSelectFragmentPort_ViewBinding implements Unbinder {
  private VoiceSelectFragmentPort target;

  private View customClickView;
  private View warnClickView;

  @UiThread
  public VoiceSelectFragmentPort_ViewBinding(final VoiceSelectFragmentPort target, View source) {
    this.target = target;

    // A missing view, or one of the wrong type, throws at bind time; the quoted text names the
    // field in that error.
    target.rvOffline = Utils.findRequiredViewAsType(source, R.id.rv_offline, "field 'rvOffline'", RecyclerView.class);
    target.rvOnline = Utils.findRequiredViewAsType(source, R.id.rv_online, "field 'rvOnline'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_custom, "field 'ivCustom' and method 'onViewClicked'");
    target.ivCustom = Utils.castView(view, R.id.iv_custom, "field 'ivCustom'", ImageView.class);
    customClickView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous click has been
    // handled.
    customClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_warn, "field 'ivWarn' and method 'onViewClicked'");
    target.ivWarn = Utils.castView(view, R.id.iv_warn, "field 'ivWarn'", ImageView.class);
    warnClickView = view;
    warnClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSpeed = Utils.findRequiredViewAsType(source, R.id.et_speak_speed, "field 'etSpeed'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceSelectFragmentPort target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the guard above.
    this.target = null;

    target.rvOffline = null;
    target.rvOnline = null;
    target.ivCustom = null;
    target.ivWarn = null;
    target.etSpeed = null;

    // Detaching the listeners drops their references to the fragment.
    customClickView.setOnClickListener(null);
    customClickView = null;
    warnClickView.setOnClickListener(null);
    warnClickView = null;
  }
}
