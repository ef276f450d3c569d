/*
 * Click listener for a Holder.Item that goes through the item's holder to its fragment and calls
 * BottomNumFragment.submitTakeNum on each click.
 */
package cn.com.pelribex.queue.fragments;

import android.view.View;

public final class BottomNumInnerClickListener implements View.OnClickListener {
  public final BottomNumFragment.Holder.Item outer;

  public BottomNumInnerClickListener(final BottomNumFragment.Holder.Item param) {
    this.outer = param;
  }

  @Override
  public final void onClick(final View view) {
    BottomNumFragment.submitTakeNum(this.outer.holder.fragment);
  }
}
