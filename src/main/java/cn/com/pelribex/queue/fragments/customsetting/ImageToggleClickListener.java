/*
 * Flips the call-warning preference from an image view's selected state, and flips the view only
 * when the preference write reports success.
 */
package cn.com.pelribex.queue.fragments.customsetting;

import android.view.View;
import android.widget.ImageView;

import cn.com.pelribex.queue.util.PreferenceStore;

public final class ImageToggleClickListener
        implements View.OnClickListener {
    public final ImageView imageView;

    public ImageToggleClickListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
        boolean toggleFlag = !this.imageView.isSelected();
        // On a false return the view keeps its old state.
        if (PreferenceStore.setCallWarn(toggleFlag)) {
            // isSelected still holds the old value here, so this sets the view to toggleFlag.
            this.imageView.setSelected(!this.imageView.isSelected());
        }
    }
}
