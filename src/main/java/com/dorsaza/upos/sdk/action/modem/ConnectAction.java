/*
 * Starts a modem dial by copying the caller's DialParamEntity field by field into the service's
 * DialParam type and passing it to the modem's connect call together with a new
 * ConnectDialListener. The connect outcome is not returned here; it reaches the caller's
 * OnModemDialListener later through that callback.
 */
package com.dorsaza.upos.sdk.action.modem;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.modem.DialParamEntity;
import com.dorsaza.upos.sdk.modem.OnModemDialListener;
import com.dorsaza.upos.uapi.device.modem.DialParam;
import com.dorsaza.upos.uapi.device.modem.Modem;

public class ConnectAction extends Action {

	private static final String TAG = "ConnectAction";

	private DialParamEntity dialParamEntity;
	private OnModemDialListener listener;

	public ConnectAction(DialParamEntity dialParams, OnModemDialListener listener) {
		this.dialParamEntity = dialParams;
		this.listener = listener;
	}

	@Override
	public void execute(String appId) throws CallServiceException {
		try {
			Modem dev;
			dev = UposServiceManager.getInstance().getService().getModem();
			// Every setting, including the timeouts, the outline options and all three phone
			// numbers, must be copied over explicitly; a field added to DialParamEntity is not
			// sent unless a matching setter call is added here.
			DialParam dialParam = new DialParam();
			dialParam.setConnTimeOut(dialParamEntity.getConnTimeOut());
			dialParam.setNeedOutLine(dialParamEntity.isNeedOutLine());
			dialParam.setOutDelayTime(dialParamEntity.getOutDelayTime());
			dialParam.setOutLineNumber(dialParamEntity.getOutLineNumber());
			dialParam.setPhoneNumber1(dialParamEntity.getPhoneNumber1());
			dialParam.setPhoneNumber2(dialParamEntity.getPhoneNumber2());
			dialParam.setPhoneNumber3(dialParamEntity.getPhoneNumber3());
			dev.connect(dialParam, new ConnectDialListener(this, listener));
		} catch (RemoteException e) {
			// Only a failure of the synchronous connect call lands here; results reported later
			// arrive through the listener instead.
			Log.e(TAG, "connect with remote exception", e);
			throw new CallServiceException();
		}
	}
}
