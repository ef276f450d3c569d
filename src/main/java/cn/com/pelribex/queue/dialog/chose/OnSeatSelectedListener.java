/*
 * Receives the name of the seat tapped in a seat dialog, passed as tableNo.
 */
package cn.com.pelribex.queue.dialog.chose;

public interface OnSeatSelectedListener {
    void onSeatSelected(String tableNo);
}
