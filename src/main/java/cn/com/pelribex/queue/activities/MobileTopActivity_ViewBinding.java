/*
 * Binds MobileTopActivity's annotated fields to views under the given source and routes clicks on
 * ll_play and iv_more to onViewClicked. findRequiredView throws when an id is missing, and
 * castView throws when the view's type does not match the field. unbind nulls every bound field
 * and detaches both click listeners. It can run only once, because a second call throws
 * IllegalStateException.
 */
package cn.com.pelribex.queue.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.pelribex.queue.R;

import com.flyco.tablayout.SlidingTabLayout;

public class MobileTopActivity_ViewBinding implements Unbinder {
  private MobileTopActivity target;

  /**
   * Kept so unbind can detach the ll_play click listener.
   */
  private View llPlayView;

  /**
   * Holds the iv_more view for the same reason; that view has no field on the activity.
   */
  private View drawerButtonView;

  @UiThread
  public MobileTopActivity_ViewBinding(MobileTopActivity target, View source) {
    this.target = target;

    View view;
    target.ivDelete = Utils.castView(Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'"), R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.etSearch = Utils.castView(Utils.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'", EditText.class);
    target.navView = Utils.castView(Utils.findRequiredView(source, R.id.nav_view, "field 'navView'"), R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawerLayout = Utils.castView(Utils.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'"), R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.tvSearch = Utils.castView(Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch'"), R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.mVpQueue = Utils.castView(Utils.findRequiredView(source, R.id.vp_queue, "field 'mVpQueue'"), R.id.vp_queue, "field 'mVpQueue'", ViewPager.class);
    target.mTlTitle = Utils.castView(Utils.findRequiredView(source, R.id.tl_title, "field 'mTlTitle'"), R.id.tl_title, "field 'mTlTitle'", SlidingTabLayout.class);
    target.tvModel = Utils.castView(Utils.findRequiredView(source, R.id.tv_model, "field 'tvModel'"), R.id.tv_model, "field 'tvModel'", TextView.class);
    target.tvTipIcon = Utils.castView(Utils.findRequiredView(source, R.id.tv_tip_icon, "field 'tvTipIcon'"), R.id.tv_tip_icon, "field 'tvTipIcon'", TextView.class);
    target.mBtnGetNum = Utils.castView(Utils.findRequiredView(source, R.id.btn_get_num, "field 'mBtnGetNum'"), R.id.btn_get_num, "field 'mBtnGetNum'", Button.class);
    // ll_play is both a field and a click target, so a single lookup serves both.
    view = Utils.findRequiredView(source, R.id.ll_play, "field 'mLlPlay' and method 'onViewClicked'");
    target.mLlPlay = Utils.castView(view, R.id.ll_play, "field 'mLlPlay'", LinearLayout.class);
    llPlayView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btmFl = Utils.castView(Utils.findRequiredView(source, R.id.bottom_fl, "field 'btmFl'"), R.id.bottom_fl, "field 'btmFl'", FrameLayout.class);
    // btmFlView is a plain View field, so no cast is needed.
    target.btmFlView = Utils.findRequiredView(source, R.id.bottom_fl_view, "field 'btmFlView'");
    target.tvPlay = Utils.castView(Utils.findRequiredView(source, R.id.tv_play, "field 'tvPlay'"), R.id.tv_play, "field 'tvPlay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
    drawerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileTopActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail at once instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDelete = null;
    target.etSearch = null;
    target.navView = null;
    target.drawerLayout = null;
    target.tvSearch = null;
    target.mVpQueue = null;
    target.mTlTitle = null;
    target.tvModel = null;
    target.tvTipIcon = null;
    target.mBtnGetNum = null;
    target.mLlPlay = null;
    target.btmFl = null;
    target.btmFlView = null;
    target.tvPlay = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    llPlayView.setOnClickListener(null);
    llPlayView = null;
    drawerButtonView.setOnClickListener(null);
    drawerButtonView = null;
  }
}
