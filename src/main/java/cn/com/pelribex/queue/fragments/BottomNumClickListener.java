/*
 * Forwards every click to BottomNumFragment.submitTakeNum, passing the fragment held by the Holder
 * given at construction.
 */
package cn.com.pelribex.queue.fragments;

import android.view.View;

public final class BottomNumClickListener implements View.OnClickListener {
  public final BottomNumFragment.Holder outer;

  public BottomNumClickListener(final BottomNumFragment.Holder param) {
    this.outer = param;
  }

  @Override
  public final void onClick(final View view) {
    BottomNumFragment.submitTakeNum(this.outer.fragment);
  }
}
