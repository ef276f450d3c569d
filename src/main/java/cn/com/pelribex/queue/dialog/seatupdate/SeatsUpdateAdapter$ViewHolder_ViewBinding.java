/*
 * Looks up the four views of one seat row by id and stores them in the row holder, then clears
 * them again on unbind. Each lookup fails immediately if the id is missing or the view is not of
 * the expected type.
 */
package cn.com.pelribex.queue.dialog.seatupdate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pelribex.queue.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SeatsUpdateAdapter$ViewHolder_ViewBinding implements Unbinder {

  private SeatsUpdateAdapter.ViewHolder target;

  @UiThread
  public SeatsUpdateAdapter$ViewHolder_ViewBinding(SeatsUpdateAdapter.ViewHolder target, View source) {
    this.target = target;
    // The error text names the field, so a layout mismatch is easy to trace.
    target.tvPosition = Utils.castView(Utils.findRequiredView(source, R.id.tv_position, "field \'tvPosition\'"), R.id.tv_position, "field \'tvPosition\'", TextView.class);
    target.etCode = Utils.castView(Utils.findRequiredView(source, R.id.et_code, "field \'etCode\'"), R.id.et_code, "field \'etCode\'", EditText.class);
    target.etName = Utils.castView(Utils.findRequiredView(source, R.id.et_name, "field \'etName\'"), R.id.et_name, "field \'etName\'", EditText.class);
    target.ivDel = Utils.castView(Utils.findRequiredView(source, R.id.iv_del, "field \'ivDel\'"), R.id.iv_del, "field \'ivDel\'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A holder can be unbound once; a second call finds target null and throws.
    SeatsUpdateAdapter.ViewHolder target = this.target;
    if (target != null) {
      this.target = null;
      target.tvPosition = null;
      target.etCode = null;
      target.etName = null;
      target.ivDel = null;
    } else {
      throw new IllegalStateException("Bindings already cleared.");
    }
  }
}
