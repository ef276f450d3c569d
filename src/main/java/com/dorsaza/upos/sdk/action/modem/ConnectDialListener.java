/*
 * Relays the modem connect result code from the service callback to the caller's
 * OnModemDialListener unchanged; ConnectAction creates one per connect call and passes itself as
 * owner.
 */
package com.dorsaza.upos.sdk.action.modem;

import android.os.RemoteException;

import com.dorsaza.upos.sdk.modem.OnModemDialListener;
import com.dorsaza.upos.uapi.device.modem.ModemCallbackBase;

class ConnectDialListener extends ModemCallbackBase {
	final ConnectAction owner;
	private OnModemDialListener listener;

	public ConnectDialListener(ConnectAction owner, OnModemDialListener listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onConnectResult(int retCode) throws RemoteException {
		listener.onConnectResult(retCode);
	}
}
