/*
 * Watches the repeat-count input and shows the repeat row and its divider line only while the text
 * parses to an integer above 1.
 */
package cn.com.pelribex.queue.fragments.voicesetting;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * 次数输入框文本编辑监听
 */

class RepeatCountWatcher implements TextWatcher {
    final SettingVoiceFragmentPort port;

    RepeatCountWatcher(SettingVoiceFragmentPort port) {
        this.port = port;
    }

    /**
     * Only onTextChanged reacts; the before and after callbacks do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String charSequence = s.toString();
        if (TextUtils.isEmpty(charSequence)) {
            port.rlNumRepeat.setVisibility(View.GONE);
            port.lineNumRepeat.setVisibility(View.GONE);
        } else {
            // Text that is not an integer, such as a minus sign alone or a value beyond the int
            // range, hides the repeat row.
            int visibilityMode;
            try {
                // For example "0" or "1" hides both views and "2" shows them; the two views always
                // get the same visibility.
                visibilityMode = Integer.parseInt(charSequence) > 1 ? View.VISIBLE : View.GONE;
            } catch (NumberFormatException e) {
                visibilityMode = View.GONE;
            }
            port.rlNumRepeat.setVisibility(visibilityMode);
            port.lineNumRepeat.setVisibility(visibilityMode);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
