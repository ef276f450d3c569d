package com.dorsaza.upos.sdk.cardslot;

import android.os.Handler;
import android.os.Looper;

/**
 * Wraps a listener and moves each callback onto the main looper, so the wrapped listener never
 * runs on the service's callback thread.
 */
public class MainThreadCardInfoListener implements OnCardInfoListener {

    /**
     * The wrapped callback listener
     */
    OnCardInfoListener listener;

    /**
     * Handler on the main looper that delivers the results
     */
    private Handler handler;

    /**
     * The constructor of {@link MainThreadCardInfoListener}
     * @param listener the callback instance
     */
    public MainThreadCardInfoListener(OnCardInfoListener listener) {
        this.listener = listener;
        // The handler is bound to the main looper at construction time, whichever thread creates
        // this wrapper.
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * callback method, posts the result of the read card action to the main thread
     * @param event a number to indicate the type of the callback event
     * @param cardInfo the callback param, as a {@link CardInfoEntity} instance
     */
    @Override
    public void onCardInfo(int event, CardInfoEntity cardInfo) {
        // Posting returns at once; events reach the wrapped listener later, in the order they were
        // posted.
        handler.post(new CardInfoRunnable(this, event, cardInfo));
    }
}
