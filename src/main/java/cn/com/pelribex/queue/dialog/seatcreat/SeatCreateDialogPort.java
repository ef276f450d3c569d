package cn.com.pelribex.queue.dialog.seatcreat;

/**
 * The phone screen's seat creation: the same dialog, its listener set as a callback.
 */
public class SeatCreateDialogPort extends SeatCreateDialog {

    /**
     * Same as setCreateListener, and a later call replaces the earlier listener.
     */
    public void setCallback(SeatCreateCallback callback) {
        setCreateListener(callback);
    }
}
