/*
 * Shared listener whose click does nothing, passed where a dialog button needs a listener but no
 * action.
 */
package cn.com.pelribex.queue.fragments.commonsetting;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

  public static final NoOpClickListener INSTANCE = new NoOpClickListener();

  private NoOpClickListener() {}

  @Override
  public final void onClick(View v) {
  }
}
