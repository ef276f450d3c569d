/*
 * Shows the delete icon while the emitted text is non-empty and hides it otherwise.
 */
package cn.com.pelribex.queue.activities;

import android.text.TextUtils;
import android.view.View;

import io.reactivex.functions.Consumer;

public final class DeleteVisibilityConsumer implements Consumer {
    public final cn.com.pelribex.queue.activities.MobileTopActivity owner;

    @Override
    public final void accept(Object obj) {
        cn.com.pelribex.queue.activities.MobileTopActivity host = this.owner;
        // The cast assumes the stream emits CharSequence; any other type throws
        // ClassCastException.
        CharSequence text = (CharSequence) obj;
        // TextUtils.isEmpty treats null and zero length alike, so a null item also hides the icon;
        // INVISIBLE keeps the icon's space in the layout so neighbouring views stay put.
        if (TextUtils.isEmpty(text)) {
            host.ivDelete.setVisibility(View.INVISIBLE);
        } else {
            host.ivDelete.setVisibility(View.VISIBLE);
        }
    }

    public DeleteVisibilityConsumer(cn.com.pelribex.queue.activities.MobileTopActivity activity) {
        this.owner = activity;
    }
}
