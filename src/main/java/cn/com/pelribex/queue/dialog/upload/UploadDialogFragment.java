/*
 * Shows a dialog for starting a data upload. It inflates the take-number layout, retitles it, and
 * wires only the close button that matches the screen orientation. On the upload_all click it
 * shows a loading dialog and asks its presenter to load the queue for the stored McId. The
 * presenter answers through the UploadView callbacks, each of which hides the loading dialog
 * before showing a confirm dialog. Only success passes a listener that dismisses this fragment.
 */
package cn.com.pelribex.queue.dialog.upload;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.dialog.LoadingDialog;
import cn.com.pelribex.queue.dialog.MVPBaseDialogFragment;
import cn.com.pelribex.queue.download.BasePresenter;
import cn.com.pelribex.queue.util.PreferenceStore;

/**
 * 上传数据
 */
@Deprecated
public class UploadDialogFragment extends MVPBaseDialogFragment implements UploadView {
    /**
     * Filled by the generated binding during ButterKnife.bind and set back to null by unbind.
     */
    @BindView(R.id.join_take_number_title)
    TextView tvTitle;

    /**
     * Created on the first upload click and reused for later clicks, so it is null until then,
     * which is why dismissLoading checks it.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected BasePresenter createPresenter() {
        return new cn.com.pelribex.queue.download.UploadPresenter(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_join_take_number, container, false);
        // Must run before tvTitle is used, because it fills that field and attaches the upload_all
        // click handler.
        ButterKnife.bind(this, view);

        tvTitle.setText("数据上传");

        Configuration mConfiguration = getResources().getConfiguration(); // 获取设置的配置信息
        int ori = mConfiguration.orientation; // 获取屏幕方向
        // Landscape wires the _big close view; any other orientation (portrait, square or
        // undefined) wires the _small one, and the other view gets no listener.
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            view.findViewById(R.id.take_number_close_big).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UploadDialogFragment.this.dismiss();
                }
            });
        } else {
            // 竖屏
            view.findViewById(R.id.take_number_close_small).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UploadDialogFragment.this.dismiss();
                }
            });
        }
        return view;
    }

    @Override
    public void onUploadFailed(String msg) {
        dismissLoading();
        // No click listener is passed here; only onUploadSuccess supplies one that dismisses this
        // fragment.
        showConfirmDialog(msg, null);
    }

    @Override
    public void onUploadNetError() {
        dismissLoading();
        showConfirmDialog("网络连接异常", null);
    }

    @Override
    public void onUploadSuccess() {
        dismissLoading();
        showConfirmDialog("上传成功", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UploadDialogFragment.this.dismiss();
            }
        });
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @OnClick({R.id.upload_all})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.upload_all) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog();
            }
            // The McId preference is then parsed with Integer.parseInt, so a null or non-numeric
            // value throws before loadQueue runs, leaving this loading dialog shown.
            loadingDialog.show(getChildFragmentManager(), "LoadingDialog");
            ((UploadPresenter) presenter).loadQueue(Integer.parseInt(PreferenceStore.getMcId()));
        }
    }

    /**
     * Replaces DialogFragment.show with a plain add committed with commitAllowingStateLoss, so a
     * call after the host saved its state does not throw, though the add can be lost if that state
     * is restored.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
