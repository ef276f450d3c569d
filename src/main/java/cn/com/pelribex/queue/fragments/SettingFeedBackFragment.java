/*
 * Shows a feedback form with a text field and a save button bound through ButterKnife; throttled
 * save clicks go to FeedbackSubmitSubscriber, and copyFile copies one file to another byte for
 * byte.
 */
package cn.com.pelribex.queue.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.dialog.LoadingDialog;
import cn.com.pelribex.queue.util.CommonUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class SettingFeedBackFragment extends BaseFragment {

    @BindView(R.id.btn_save)
    Button btnSave;

    @BindView(R.id.et_info)
    EditText etInfo;

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_setting_feedback,container,false);
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        CommonUtils.clicksThrottled(btnSave)
                .subscribe(new FeedbackSubmitSubscriber(this));
        new LoadingDialog();
        return view;
    }

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static SettingFeedBackFragment newInstance() {
        Bundle args = new Bundle();
        SettingFeedBackFragment fragment = new SettingFeedBackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 复制文件
     */
    static void copyFile(SettingFeedBackFragment fragment, String oldPath, String newPath) {
        // Copies oldPath to newPath in 1444-byte chunks, writing only the count each read returns,
        // so a short last read is not padded. A missing source does nothing, and any exception is
        // printed rather than thrown, so callers cannot tell whether the copy happened.
        try {
            if (new File(oldPath).exists()) {
                FileInputStream inStream = new FileInputStream(oldPath);
                FileOutputStream fs = new FileOutputStream(newPath);
                byte[] buffer = new byte[1444];
                int byteread;
                while ((byteread = inStream.read(buffer)) != -1) {
                    fs.write(buffer, 0, byteread);
                }
                inStream.close();
                fs.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
