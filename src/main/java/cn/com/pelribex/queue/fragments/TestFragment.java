/*
 * Fragment that only inflates fragment_test with no parent, so the layout params of the layout
 * root are not applied; it adds no behaviour of its own.
 */
package cn.com.pelribex.queue.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.queue.R;

public class TestFragment extends BaseFragment {
    public TestFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test, (ViewGroup)null);
        return view;
    }
}
