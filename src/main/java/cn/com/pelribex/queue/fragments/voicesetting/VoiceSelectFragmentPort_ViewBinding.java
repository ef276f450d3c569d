package cn.com.pelribex.queue.fragments.voicesetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import cn.com.pelribex.queue.R;

public class VoiceSelectFragmentPort_ViewBinding implements Unbinder {
  private VoiceSelectFragmentPort target;

  private View customClickView;
  private View warnClickView;

  @UiThread
  public VoiceSelectFragmentPort_ViewBinding(final VoiceSelectFragmentPort target, View source) {
    this.target = target;

    target.rvOffline = b_2.a(source, R.id.rv_offline, "field 'rvOffline'", RecyclerView.class);
    target.rvOnline = b_2.a(source, R.id.rv_online, "field 'rvOnline'", RecyclerView.class);
    View view;
    view = b_2.a(source, R.id.iv_custom, "field 'ivCustom' and method 'onViewClicked'");
    target.ivCustom = b_2.b(view, R.id.iv_custom, "field 'ivCustom'", ImageView.class);
    customClickView = view;
    customClickView.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    view = b_2.a(source, R.id.iv_warn, "field 'ivWarn' and method 'onViewClicked'");
    target.ivWarn = b_2.b(view, R.id.iv_warn, "field 'ivWarn'", ImageView.class);
    warnClickView = view;
    warnClickView.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSpeed = b_2.a(source, R.id.et_speak_speed, "field 'etSpeed'", EditText.class);
  }

  @Override
  @CallSuper
  public void a() {
    VoiceSelectFragmentPort target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOffline = null;
    target.rvOnline = null;
    target.ivCustom = null;
    target.ivWarn = null;
    target.etSpeed = null;

    customClickView.setOnClickListener(null);
    customClickView = null;
    warnClickView.setOnClickListener(null);
    warnClickView = null;
  }
}
