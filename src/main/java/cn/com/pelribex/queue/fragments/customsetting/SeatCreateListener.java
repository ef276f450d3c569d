/*
 * Seat-creation callback that asks the settings fragment to show its seat-update dialog for the
 * seat number captured at construction.
 */
package cn.com.pelribex.queue.fragments.customsetting;

import cn.com.pelribex.queue.dialog.seatcreat.SeatCreateCallback;

class SeatCreateListener implements SeatCreateCallback {
    final SettingCustomFragment fragment;
    final Integer seatNum;

    SeatCreateListener(final SettingCustomFragment fragment, final Integer seatNum) {
        this.fragment = fragment;
        this.seatNum = seatNum;
    }

    @Override
    public void onResult(boolean cached) {
        fragment.showSeatUpdateDialog(seatNum);
    }
}
