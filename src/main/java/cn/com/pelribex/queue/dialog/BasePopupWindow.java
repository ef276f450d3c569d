/*
 * Base popup that gives subclasses one shared look and behaviour. The constructor applies the
 * dialog animation, wrap-content size, outside-touch dismissal, focus and the bg_pop background,
 * and subclasses install their view through measureAndSetContentView.
 */
package cn.com.pelribex.queue.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.com.pelribex.queue.R;

/**
 * PopupWindow的基类，用于统一PopupWindow的样式
 */

public abstract class BasePopupWindow extends PopupWindow {
    protected Context context;

    public BasePopupWindow(Context context) {
        super(context);
        this.context = context;
        //设置为Android内置的Animation
        setAnimationStyle(android.R.style.Animation_Dialog);
        //高度和宽度为wrap
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置点击外部可消失
        setOutsideTouchable(true);
        //设置可获得焦点
        setFocusable(true);
        setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.bg_pop));
    }

    protected void measureAndSetContentView(View view){
        // Measuring with unspecified specs (0, 0) fills in the view's measured width and height
        // before it is shown, so callers can read them to place the popup.
        view.measure(0, 0);
        super.setContentView(view);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }
}
