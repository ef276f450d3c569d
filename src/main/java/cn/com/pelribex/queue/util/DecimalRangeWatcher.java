/*
 * TextWatcher that holds typed text to a signed integer between minValue and maxValue. Each rule
 * edits the Editable and returns, and because that edit fires afterTextChanged again, one small
 * fix is made per pass. The delegate is called only for text that has passed every rule.
 */
package cn.com.pelribex.queue.util;

import android.databinding.adapters.TextViewBindingAdapter;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;

final class DecimalRangeWatcher implements TextWatcher {
    final int maxValue;
    final int minValue;
    final TextViewBindingAdapter.AfterTextChanged delegate;

    DecimalRangeWatcher(int max, int min, TextViewBindingAdapter.AfterTextChanged listener) {
        this.maxValue = max;
        this.minValue = min;
        this.delegate = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        if (text.length() > 0) {
            // Strips one leading zero per pass, so "005" becomes "05" and then "5"; a lone "0" is
            // kept.
            if (text.length() > 1 && text.startsWith("0")) {
                editable.replace(0, 1, "");
                return;
            }
            // "-05" becomes "-5"; the watcher re-fires to check the new text.
            if (text.length() > 2 && text.startsWith("-0")) {
                editable.replace(1, 2, "");
                return;
            }

            int value = 0;
            try {
                value = Integer.parseInt(text);
            } catch (NumberFormatException e) {
                // Keeps the first character and drops every later '-', so "5-" becomes "5"; a lone
                // "-" is left unchanged, so a minus sign can start the entry.
                String rest = text.substring(1).replace("-", "");
                SpannableStringBuilder builder = new SpannableStringBuilder(rest);
                editable.replace(1, editable.length(), builder);
                return;
            }

            // Drops the last typed character, so with max 100 typing "1000" gives "100" again.
            if (value > this.maxValue || value < this.minValue) {
                if (text.length() >= 1) {
                    editable.delete(text.length() - 1, text.length());
                }
                return;
            }
            if (this.delegate != null) {
                this.delegate.afterTextChanged(editable);
            }
        }
    }
}
