/*
 * Finishes the top activity it holds when clicked. MessageObserver passes it to showConfirm along
 * with the message text, which ties a message dialog to closing this screen.
 */
package cn.com.pelribex.queue.activities;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final cn.com.pelribex.queue.activities.BaseTopActivity owner;

    @Override
    public final void onClick(View view) {
        cn.com.pelribex.queue.activities.BaseTopActivity host = this.owner;
        host.finish();
    }

    public CloseClickListener(cn.com.pelribex.queue.activities.BaseTopActivity activity) {
        this.owner = activity;
    }

}
