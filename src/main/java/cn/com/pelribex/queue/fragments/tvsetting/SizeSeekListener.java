/*
 * Listens to a row's size seek bar and writes each size the user picks into the row's ColorItem.
 * It then updates the size label and the sample text on the same holder. Only the section callback
 * acts; the other callbacks are empty.
 */
package cn.com.pelribex.queue.fragments.tvsetting;

import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;

import com.warkiz.widget.IndicatorSeekBar;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.base.BaseViewHolder2;

class SizeSeekListener implements IndicatorSeekBar.OnSeekBarChangeListener {
    final IndicatorSeekBar indicatorSeekBar;
    final ColorItem item;
    final BaseViewHolder2 holder;

    SizeSeekListener(ColorSettingAdapter adapter, IndicatorSeekBar seekBar, ColorItem item, BaseViewHolder2 holder) {
        this.indicatorSeekBar = seekBar;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onSectionChanged(IndicatorSeekBar seekBar, int progress, String progressFloat, boolean fromUserTouch) {
        Log.e("onSectionChanged", progress + "" + fromUserTouch);
        // The seek bar value is offset by getMin() from the seek bar itself.
        int size = (int) (indicatorSeekBar.getMin() + progress);
        // Changes that do not come from a user touch are ignored, and so are repeats of the
        // current size.
        if (fromUserTouch && item.getSize() != size) {
            final int finalSize1 = size;
            // The update is posted to the seek bar's queue, so it runs on the UI thread after the
            // current callback returns.
            indicatorSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    item.setSize(finalSize1);
                    holder.setText(R.id.size_text, item.getSize() + "sp");
                    // This is the same three-times rule as the adapter's bind, so size 8 gives a
                    // 24sp sample.
                    int textSize = item.getSize() * 3;
                    TextView test = (TextView) holder.getView(R.id.test);
                    if (test != null) {
                        test.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                    }
                }
            });
        }
    }

    @Override
    public void onStartTrackingTouch(IndicatorSeekBar seekBar, int progress) {

    }

    @Override
    public void onProgressChanged(IndicatorSeekBar seekBar, int minProgress, float minProgressFloat, boolean fromUserTouch) {

    }

    @Override
    public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

    }
}
