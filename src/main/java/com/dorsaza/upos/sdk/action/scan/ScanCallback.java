/*
 * Adapts the service's ScanResultListener to the SDK's OnScanListener: each result code and byte
 * payload the service delivers is handed straight to the wrapped listener.
 */
package com.dorsaza.upos.sdk.action.scan;

import android.os.RemoteException;

import com.dorsaza.upos.sdk.scanner.OnScanListener;
import com.dorsaza.upos.uapi.device.scanner.ScanResultListener;

class ScanCallback extends ScanResultListener {
    final StartScanAction owner;
    private OnScanListener listener;
    public ScanCallback(StartScanAction owner, OnScanListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onScanResult(int resultCode, byte[] bytes) throws RemoteException {
        this.listener.onScanResult(resultCode, bytes);
    }

}
