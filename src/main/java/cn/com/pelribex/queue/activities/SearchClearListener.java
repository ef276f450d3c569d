/*
 * Click listener that sets the text of MobileTopActivity's etSearch field to an empty string.
 */
package cn.com.pelribex.queue.activities;

import android.view.View;

class SearchClearListener
        implements View.OnClickListener {

    final MobileTopActivity activity;

    SearchClearListener(MobileTopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.etSearch.setText("");
    }
}
