package cn.com.pelribex.queue.fragments.printsetting;

import android.util.Log;

import com.warkiz.widget.IndicatorSeekBar;

import cn.com.pelribex.queue.util.PreferenceStore;

/**
 * Seek bar listener for the pass tip text size.
 */
class PrintSectionListenerThree implements IndicatorSeekBar.b_2 {

    final SettingPrintBaseFragment fragment;

    PrintSectionListenerThree(SettingPrintBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
        Log.e("onSectionChanged", progress + "" + fromUserTouch);
        if (fromUserTouch) {
            PreferenceStore.setSeekTipSize(progress);
            fragment.updateTipSize(progress);
        }
    }

    @Override
    public void a(IndicatorSeekBar seekBar, int progress) {

    }

    @Override
    public void c(IndicatorSeekBar seekBar) {

    }

    @Override
    public void d(
            IndicatorSeekBar seekBar,
            int progress,
            String pieceLabel,
            boolean fromUserTouch) {

    }
}
