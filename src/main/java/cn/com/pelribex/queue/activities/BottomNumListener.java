/*
 * Reacts to the bottom number panel being hidden: it turns off the stored split-screen flag and
 * swaps which of the activity's two bottom views is shown.
 */
package cn.com.pelribex.queue.activities;

import android.view.View;

import cn.com.pelribex.queue.util.PreferenceStore;

public final class BottomNumListener implements cn.com.pelribex.queue.fragments.BottomNumFragment.TableSelectListener {
    public final MobileTopActivity owner;

    public final void onBottomHidden() {
        cn.com.pelribex.queue.activities.MobileTopActivity host = this.owner;
        PreferenceStore.setSplitScreenFlag(false);
        // btmFl is removed from the layout with GONE, and btmFlView is shown in its place.
        host.btmFl.setVisibility(View.GONE);
        host.btmFlView.setVisibility(View.VISIBLE);
    }

    public BottomNumListener(MobileTopActivity activity) {
        this.owner = activity;
    }

}
