// Stand-in for FlycoTabLayout's MsgView: a round badge that shows a count on a tab.
package com.flyco.tablayout.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

public class MsgView extends TextView {
    private final GradientDrawable background = new GradientDrawable();

    /**
     * There is no XML constructor, unlike the library's MsgView, so this cannot be inflated from a
     * layout.
     */
    public MsgView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        background.setColor(0xFFF43530);
        setBackground(background);
    }

    /** Fills the round badge with this colour. */
    @Override
    public void setBackgroundColor(int color) {
        background.setColor(color);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        background.setCornerRadius(h / 2f);
    }
}
