package cn.com.pelribex.queue.dialog.seatcreat;

/**
 * Told when the seats of a table have been created.
 */
public interface SeatCreateCallback {
    /**
     * SeatCreateDialog always passes true.
     */
    void onResult(boolean cached);
}
