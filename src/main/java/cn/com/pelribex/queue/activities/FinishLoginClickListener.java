/*
 * Finishes the login activity on click. It has the same effect as CancelClickListener, but it is
 * public and exposes its owner as a public field.
 */
package cn.com.pelribex.queue.activities;

import android.view.View;

public final class FinishLoginClickListener implements View.OnClickListener {
    public final cn.com.pelribex.queue.activities.BaseLoginActivity owner;

    @Override
    public final void onClick(View view) {
        this.owner.finish();
    }

    public FinishLoginClickListener(cn.com.pelribex.queue.activities.BaseLoginActivity activity) {
        this.owner = activity;
    }
}
