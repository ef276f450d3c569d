/*
 * Renders the printer's WebView into a bitmap off the main thread, scales it to the printer's
 * threshold width and hands it to the printer's listener, then tears the WebView down. renderPage
 * runs in the background via doInBackground and takes its output from printer.bitmap after
 * process. deliverBitmap runs on the main thread via onPostExecute: it passes any non-null result
 * to the listener, destroys the WebView and calls release under the same lock.
 */
package com.dorsaza.upos.sdk.printer.template;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;

class WebPrintTask extends AsyncTask {
    final BitmapPrinter printer;

    WebPrintTask(BitmapPrinter printer) {
        super();
        this.printer = printer;
    }

    /**
     * Returns null if the bitmap cannot be allocated or drawing fails, including OutOfMemoryError,
     * so deliverBitmap skips the listener but still cleans up.
     */
    protected Bitmap renderPage(Void... args) {
        Log.d("PrinterSample", "doInBackground()");
        Bitmap bitmap = null;
        int imgWidth, imgHeight;
        try {
            imgWidth = printer.targetWidth;
            imgHeight = printer.targetHeight;
            Log.d("PrinterSample", "doInBackground(), after computer width=" + imgWidth);
            Log.d("PrinterSample", "doInBackground(), after computer height=" + imgHeight);
            // RGB_565 stores two bytes per pixel, half of ARGB_8888, which matters for a
            // page-sized bitmap.
            bitmap = Bitmap.createBitmap(imgWidth, imgHeight, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            e.printStackTrace();
            printer.recycleBitmap(bitmap);
            return null;
        } catch (OutOfMemoryError e) {
            printer.recycleBitmap(bitmap);
            return null;
        }
        try {
            Canvas canvas = new Canvas(bitmap);
            printer.webView.draw(canvas);
            //修改大小
            imgHeight = printer.threshold * imgHeight / imgWidth;
            imgWidth = printer.threshold;
            Bitmap b = Bitmap.createScaledBitmap(bitmap, imgWidth, imgHeight, true);
            printer.recycleBitmap(bitmap);
            if (b != null) {
                Log.d("PrinterSample", "doInBackground(), convertBitmap() begin.");
                // Held so that process and the read-and-clear of printer.bitmap form one step with
                // respect to release in deliverBitmap.
                synchronized (printer.lock) {
                    Log.d("PrinterSample", "get syncObj 2");
                    printer.process(b);
                    printer.recycleBitmap(b);
                    // The result is whatever printer.bitmap holds after process(b), and nulling
                    // the field means the printer no longer references it.
                    b = printer.bitmap;
                    printer.bitmap = null;
                }
                Log.d("PrinterSample", "doInBackground(), convertBitmap() end.");
            }
            return b;
        } catch (Exception e) {
            e.printStackTrace();
            printer.recycleBitmap(bitmap);
            return null;
        } catch (OutOfMemoryError e) {
            printer.recycleBitmap(bitmap);
            return null;
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return renderPage((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        deliverBitmap((Bitmap) result);
    }

    protected void deliverBitmap(Bitmap bitmap1) {
        Bitmap bitmap = bitmap1;
        Log.d("PrinterSample", "onPostExecute(), result = " + bitmap);
        if (bitmap != null) {
            printer.listener.onGetBitmap(bitmap);
            // Recycled right after the callback, so the listener must finish with the pixels, or
            // copy them, before onGetBitmap returns.
            printer.recycleBitmap(bitmap);
        }

        if (printer.webView != null) {
            ViewParent vp = printer.webView.getParent();
            if (vp != null) {
                try {
                    Log.d("PrinterSample", "remove webview");
                    ((ViewGroup) vp).removeView(printer.webView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            printer.webView.removeAllViews();
            printer.webView.destroy();
        }
        // release runs under printer.lock, so it cannot interleave with process in a running
        // renderPage.
        synchronized (printer.lock) {
            Log.d("PrinterSample", "get syncObj 3");
            printer.release();
        }
        Log.d("PrinterSample", "onPostExecute() end.");
    }
}
