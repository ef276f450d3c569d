// Stand-in for FlycoTabLayout's SlidingTabLayout: one tab per ViewPager page with an indicator and count badges; only the members this app calls.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.widget.MsgView;

/**
 * Lays out one tab per ViewPager page, with a white indicator under the current tab and optional
 * count badges. XML attributes are ignored in this stub, so the colours, 14sp titles, 20dp padding
 * and 2dp indicator are fixed, unlike FlycoTabLayout, which styles all of these from its tl_
 * attributes.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private static final int TEXT_SELECTED = 0xFFFFFFFF;
    private static final int TEXT_UNSELECTED = 0xAAFFFFFF;

    private final LinearLayout tabs;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private ViewPager viewPager;
    private int currentTab;
    private float pageOffset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(TEXT_SELECTED);
    }

    /** Builds one tab per page from the adapter's page titles; a tap on a tab shows its page. */
    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        tabs.removeAllViews();
        // A pager without an adapter gives no tabs here and no error, unlike FlycoTabLayout, which
        // throws IllegalStateException when the pager or its adapter is null.
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            tabs.addView(newTab(adapter.getPageTitle(i), i),
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        currentTab = pager.getCurrentItem();
        pageOffset = 0f;
        updateTabs();
    }

    private View newTab(CharSequence title, final int position) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setGravity(Gravity.CENTER);
        int padding = dp(20);
        tab.setPadding(padding, 0, padding, 0);
        TextView text = new TextView(getContext());
        text.setText(title);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.addView(text);
        MsgView msg = new MsgView(getContext());
        msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        msg.setMinWidth(dp(16));
        msg.setPadding(dp(4), 0, dp(4), 0);
        msg.setVisibility(GONE);
        tab.addView(msg, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(16)));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager != null) {
                    viewPager.setCurrentItem(position);
                }
            }
        });
        return tab;
    }

    private int dp(float value) {
        return (int) (value * density + 0.5f);
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView text = (TextView) ((ViewGroup) tabs.getChildAt(i)).getChildAt(0);
            text.setTextColor(i == currentTab ? TEXT_SELECTED : TEXT_UNSELECTED);
        }
        View tab = tabs.getChildAt(currentTab);
        if (tab != null) {
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
        invalidate();
    }

    /** The badge of a tab, or null past the last tab. */
    public MsgView getMsgView(int position) {
        View tab = tabs.getChildAt(position);
        return tab == null ? null : (MsgView) ((ViewGroup) tab).getChildAt(1);
    }

    /** Shows num on the tab's badge (a plain dot for 0 or less). */
    public void showMsg(int position, int num) {
        MsgView msg = getMsgView(position);
        if (msg != null) {
            msg.setText(num > 0 ? (num > 99 ? "99+" : String.valueOf(num)) : "");
            msg.setVisibility(VISIBLE);
        }
    }

    public void hideMsg(int position) {
        MsgView msg = getMsgView(position);
        if (msg != null) {
            msg.setVisibility(GONE);
        }
    }

    /** Moves the badge right of the title by leftPadding dp and up by bottomPadding dp. */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        MsgView msg = getMsgView(position);
        if (msg != null) {
            ((LinearLayout.LayoutParams) msg.getLayoutParams()).leftMargin = dp(leftPadding);
            msg.setTranslationY(-dp(bottomPadding));
            msg.requestLayout();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentTab = position;
        pageOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        pageOffset = 0f;
        updateTabs();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabs.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabs.getChildAt(currentTab + 1);
        if (next != null && pageOffset > 0f) {
            left += (next.getLeft() - left) * pageOffset;
            right += (next.getRight() - right) * pageOffset;
        }
        canvas.drawRect(left, getHeight() - dp(2), right, getHeight(), indicatorPaint);
    }
}
