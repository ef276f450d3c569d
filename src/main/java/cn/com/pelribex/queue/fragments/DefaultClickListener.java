/*
 * Shared click listener whose onClick does nothing; the private constructor makes the static
 * instance the only one.
 */
package cn.com.pelribex.queue.fragments;

import android.view.View;

public final class DefaultClickListener implements View.OnClickListener {
  public static final DefaultClickListener instance = new DefaultClickListener();

  private DefaultClickListener() {
  }

  @Override
  public final void onClick(final View view) { }
}
