// Stand-in for the data-binding adapters' TextViewBindingAdapter: only the AfterTextChanged callback this app uses.
package android.databinding.adapters;

import android.text.Editable;

public class TextViewBindingAdapter {

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }
}
