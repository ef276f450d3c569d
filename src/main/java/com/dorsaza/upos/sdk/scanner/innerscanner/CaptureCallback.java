/*
 * Receives a decoded barcode from the zxing capture pipeline, passes its text to the scanner's
 * listener with code 0, and then closes the inner scanner.
 */
package com.dorsaza.upos.sdk.scanner.innerscanner;

import android.util.Log;

import com.google.zxing.Result;

import com.dorsaza.upos.sdk.scanner.innerscanner.zxing.decoding.CaptureListener;

class CaptureCallback implements CaptureListener {
    final InnerScanner scanner;

    CaptureCallback(InnerScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void decodeSuccess(Result obj) {
        Log.d(InnerScanner.TAG, "decodeSuccess result text:" + obj.getText());
        // The text is encoded with the platform default charset.
        scanner.listener.onScanResult(0, obj.getText().getBytes());
        //内置扫码需要手动关闭
        scanner.destoryScanner();
    }
}
