/*
 * Cancels card searching on the remote service. With no slots given, it cancels the searcher and
 * reader indices 1 to 7. With slots given, it cancels only the matching readers or the searcher. A
 * RemoteException on any cancel stops the remaining cancels and is rethrown as
 * CallServiceException.
 */
package com.dorsaza.upos.sdk.action.card;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.system.UposServiceManager;
import com.dorsaza.upos.sdk.cardslot.CardSlotTypeEnum;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.reader.icc.IIccCardReader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class StopReadAction extends Action {
    private static final String TAG = "StopReadAction";

    /**
     * Starts empty. The constructor adds the given slots only when the argument is non-null and
     * non-empty, so passing null or an empty set both leave it empty.
     */
    Set slots = new HashSet();
    public StopReadAction(Set slots) {
        if(slots != null && slots.size()>0) {
            this.slots.addAll(slots);
        }
    }

    @Override
    public void execute(String obj) throws CallServiceException {
        IIccCardReader iccReader;
        IIccCardReader iccReader2;
        IIccCardReader iccReader3;
        IIccCardReader iccReader7;
        try {
            Set set = this.slots;
            // This branch therefore runs when no slots were given, for example with new
            // StopReadAction(null) or an empty set.
            if (set == null || set.size() <= 0) {
                // The searcher is cancelled first, then readers 1, 2, 3 and 7, then 4, 5 and 6.
                // Any reader the service returns as null is skipped.
                UposServiceManager.getInstance().getService().getSearcher().cancel();
                iccReader = UposServiceManager.getInstance().getService().getIccReader(1);
                if (iccReader != null) {
                    iccReader.cancel();
                }
                iccReader2 = UposServiceManager.getInstance().getService().getIccReader(2);
                if (iccReader2 != null) {
                    iccReader2.cancel();
                }
                iccReader3 = UposServiceManager.getInstance().getService().getIccReader(3);
                if (iccReader3 != null) {
                    iccReader3.cancel();
                }
                iccReader7 = UposServiceManager.getInstance().getService().getIccReader(7);
                if (iccReader7 != null) {
                    iccReader7.cancel();
                }
                IIccCardReader rfController = UposServiceManager.getInstance().getService().getIccReader(4);
                IIccCardReader MifController = UposServiceManager.getInstance().getService().getIccReader(5);
                IIccCardReader mOtherController = UposServiceManager.getInstance().getService().getIccReader(6);
                if (rfController != null) {
                    rfController.cancel();
                }
                if (MifController != null) {
                    MifController.cancel();
                }
                if (mOtherController != null) {
                    mOtherController.cancel();
                }
                return;
            }
            Iterator it = this.slots.iterator();
            while (it.hasNext()) {
                CardSlotTypeEnum slot = (CardSlotTypeEnum) it.next();
                // Slots map as follows: ICC1 to reader 1, ICC2 to 2, ICC3 to 3, RF to 7, and SWIPE
                // to the searcher; any other slot type is ignored. For example, {RF, SWIPE}
                // cancels reader 7 and the searcher, in the set's iteration order.
                switch (slot) {
                    case ICC1:
                        iccReader = UposServiceManager.getInstance().getService().getIccReader(1);
                        if (iccReader != null) {
                            // Both this break and the one after it only leave the switch. The
                            // reader is looked up afresh for each slot entry.
                            iccReader.cancel();
                            break;
                        }
                        break;
                    case ICC2:
                        iccReader2 = UposServiceManager.getInstance().getService().getIccReader(2);
                        if (iccReader2 != null) {
                            iccReader2.cancel();
                            break;
                        }
                        break;
                    case ICC3:
                        iccReader3 = UposServiceManager.getInstance().getService().getIccReader(3);
                        if (iccReader3 != null) {
                            iccReader3.cancel();
                            break;
                        }
                        break;
                    case RF:
                        iccReader7 = UposServiceManager.getInstance().getService().getIccReader(7);
                        if (iccReader7 != null) {
                            iccReader7.cancel();
                            break;
                        }
                        break;
                    case SWIPE:
                        UposServiceManager.getInstance().getService().getSearcher().cancel();
                        break;
                }
            }
        } catch (RemoteException e) {
            // The logged exception is not attached to the CallServiceException that is thrown.
            Log.d(TAG, "stopsearch with remote exception", e);
            throw new CallServiceException();
        }
    }
}
