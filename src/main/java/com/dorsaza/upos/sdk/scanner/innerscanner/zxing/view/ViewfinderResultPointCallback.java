package com.dorsaza.upos.sdk.scanner.innerscanner.zxing.view;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/**
 * This class is meant to act as a callback to other objects when new possible result points
 * (see {@link com.google.zxing.ResultPoint}) are found, passing them on to a
 * {@link ViewfinderView}.
 */
public final class ViewfinderResultPointCallback implements ResultPointCallback {

  /**
   * Held for the callback's whole life; every point found during decoding is forwarded to this one
   * view.
   */
  private final ViewfinderView viewfinderView;

  public ViewfinderResultPointCallback(ViewfinderView viewfinderView) {
    this.viewfinderView = viewfinderView;
  }

  @Override
  public void foundPossibleResultPoint(ResultPoint point) {
    // Called from the decoding side, so the view must accept points arriving while it is being
    // drawn.
    viewfinderView.addPossibleResultPoint(point);
  }

}
