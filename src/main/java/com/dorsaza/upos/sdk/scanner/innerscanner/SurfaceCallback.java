/*
 * Links the preview surface's lifecycle to InnerScanner: creation opens the camera once through
 * initCamera, and destruction clears the scanner's hasSurface flag.
 */
package com.dorsaza.upos.sdk.scanner.innerscanner;

import android.util.Log;
import android.view.SurfaceHolder;

/**
 * 处理内置扫码surfaceview回调的封装类
 */

class SurfaceCallback implements SurfaceHolder.Callback {
    private final InnerScanner scanner;

    SurfaceCallback(InnerScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        Log.d(InnerScanner.TAG, "surfaceChanged");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.d(InnerScanner.TAG, "surfaceCreated");
        // Guards against repeated creation callbacks opening the camera again while the flag is
        // set.
        if (!scanner.hasSurface) {
            scanner.hasSurface = true;
            scanner.initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.d(InnerScanner.TAG, "surfaceDestroyed");
        // Cleared so that the next created surface opens the camera again.
        scanner.hasSurface = false;
    }
}
