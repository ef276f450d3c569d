/*
 * Shared click listener that does nothing on click; the private constructor makes the static
 * instance the only one.
 */
package cn.com.pelribex.queue.fragments;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
  public static final NoOpClickListener instance = new NoOpClickListener();

  private NoOpClickListener() { }

  @Override
  public final void onClick(final View view) { }
}
