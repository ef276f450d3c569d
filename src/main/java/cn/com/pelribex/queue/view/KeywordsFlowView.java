package cn.com.pelribex.queue.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.queue.bluetooth.TimeUtils;

/**
 * A row of keywords (a member's labels); each call shows the given keywords in place of the old
 * ones, fading them in when animation is on.
 */
public class KeywordsFlowView extends LinearLayout {

    private boolean animationEnabled;

    /**
     * The only constructor, the two-argument form that layout inflation calls.
     */
    public KeywordsFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
    }

    /** animationType is the fade's length in quarter seconds. */
    public void showKeywords(String[] keywords, int animationType) {
        // Old keywords are removed first, so an empty array clears the row.
        removeAllViews();
        // keywords must not be null, or the loop throws.
        for (String keyword : keywords) {
            TextView view = new TextView(getContext());
            view.setText(keyword);
            view.setTextSize(14);
            view.setPadding(TimeUtils.dp2px(8), TimeUtils.dp2px(4), TimeUtils.dp2px(8), TimeUtils.dp2px(4));
            addView(view);
            if (animationEnabled) {
                AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
                // For example, animationType 4 gives a 1000 ms fade, and 0 shows the keyword at
                // once.
                fadeIn.setDuration(250L * animationType);
                view.startAnimation(fadeIn);
            }
        }
    }
}
