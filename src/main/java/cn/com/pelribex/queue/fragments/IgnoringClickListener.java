/*
 * Shared click listener that ignores every click; the private constructor makes the static
 * instance the only one.
 */
package cn.com.pelribex.queue.fragments;

import android.view.View;

public final class IgnoringClickListener implements View.OnClickListener {
  public static final IgnoringClickListener instance = new IgnoringClickListener();

  private IgnoringClickListener() { }

  @Override
  public final void onClick(final View view) { }
}
