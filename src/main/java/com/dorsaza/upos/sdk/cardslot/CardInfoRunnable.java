package com.dorsaza.upos.sdk.cardslot;

/**
 * Carries one event and its card info from the calling thread to the main thread and hands them to
 * the owner's wrapped listener.
 */
class CardInfoRunnable implements Runnable {

    private final int eventType;
    private final CardInfoEntity info;

    /**
     * The owning {@link MainThreadCardInfoListener}
     */
    final MainThreadCardInfoListener owner;

    /**
     * The constructor of {@link CardInfoRunnable}
     * @param mainThreadCardInfoListener the wrapping instance
     * @param eventType the callback event type
     * @param info the read card action result
     */
    CardInfoRunnable(MainThreadCardInfoListener mainThreadCardInfoListener, int eventType, CardInfoEntity info) {
        owner = mainThreadCardInfoListener;
        this.eventType = eventType;
        this.info = info;
    }

    /**
     * send back the result
     */
    @Override
    public void run() {
        // The listener is read from the owner when the runnable runs, not when it was posted.
        owner.listener.onCardInfo(eventType, info);
    }
}
