/*
 * Parses the count field on every text change and passes the number to the fragment's
 * refreshCountViews.
 */
package cn.com.pelribex.queue.fragments.customsetting;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * 数量输入监听
 */

class TableCountWatcher implements TextWatcher {

    TableCountWatcher(SettingCustomFragment fragment) {
        this.fragment = fragment;
    }

    final SettingCustomFragment fragment;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String input = charSequence.toString();
        // Empty text and text that does not parse as an int both become 0. For example, "12" gives
        // 12, while "abc" or a value past Integer.MAX_VALUE such as "3000000000" throws
        // NumberFormatException and gives 0.
        if (!TextUtils.isEmpty(input)) {
            int callCount;
            try {
                callCount = Integer.parseInt(input);
            } catch (NumberFormatException e) {
                callCount = 0;
            }
            fragment.refreshCountViews(callCount);
        } else {
            fragment.refreshCountViews(0);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
