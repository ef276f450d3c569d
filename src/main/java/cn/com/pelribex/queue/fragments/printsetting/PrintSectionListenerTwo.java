/*
 * Stores the prefer-size seek bar position and forwards it to the fragment's updatePreferSize, but
 * only when the change comes from the user's touch. The start, stop and section callbacks are
 * empty, so dragging has no effect beyond the progress callback.
 */
package cn.com.pelribex.queue.fragments.printsetting;

import android.util.Log;

import com.warkiz.widget.IndicatorSeekBar;

import cn.com.pelribex.queue.util.PreferenceStore;

class PrintSectionListenerTwo implements IndicatorSeekBar.OnSeekBarChangeListener {

    final SettingPrintBaseFragment fragment;

    PrintSectionListenerTwo(SettingPrintBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
        Log.e("onSectionChanged", progress + "" + fromUserTouch);
        // When fromUserTouch is false, the value is neither stored nor forwarded. This keeps
        // programmatic updates of the bar from writing back into PreferenceStore.
        if (fromUserTouch) {
            // The store runs before the fragment hook. A hook that reads the preference gets the
            // value just chosen.
            PreferenceStore.setSeekPreferSize(progress);
            fragment.updatePreferSize(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(IndicatorSeekBar seekBar, int progress) {

    }

    @Override
    public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

    }

    @Override
    public void onSectionChanged(
            IndicatorSeekBar seekBar,
            int progress,
            String pieceLabel,
            boolean fromUserTouch) {

    }
}
