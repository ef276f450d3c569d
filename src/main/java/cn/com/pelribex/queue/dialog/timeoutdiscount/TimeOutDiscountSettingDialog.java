/*
 * Hosts the TimeOutAdapter list in a dialog sized to the full display and placed on the right, and
 * fills it from the TimeOut LiveData of TimeOutViewModel. It is the adapter's listener: save,
 * delete and update requests from the rows land in onSaveClicked, onDeleteClicked and
 * onUpdateClicked, which check the input where needed and pass the work to the view model or its
 * database. Tapping avatarImage or the container dismisses the dialog.
 */
package cn.com.pelribex.queue.dialog.timeoutdiscount;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.base.BaseBindingDialogFragment;
import cn.com.pelribex.queue.base.BaseViewModel;
import cn.com.pelribex.queue.beans.TimeOut;
import cn.com.pelribex.queue.databinding.GridBinding;
import cn.com.pelribex.queue.util.ToastUtil;

import java.util.ArrayList;

public class TimeOutDiscountSettingDialog extends BaseBindingDialogFragment implements TimeOutAdapter.TimeOutAdapterListener {

    TimeOutAdapter timeOutAdapter;

    @Override
    protected BaseViewModel createViewModel() {
        return ViewModelProviders.of(this).get(TimeOutViewModel.class);
    }

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return GridBinding.inflate(inflater);
    }

    @Override
    protected void initViews() {
        DisplayMetrics dm = new DisplayMetrics();
        // The display metrics are read so the window can take the full display width and height.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setWindowAnimations(R.style.dialog_animation);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = dm.widthPixels;
        params.height = dm.heightPixels;
        params.gravity = Gravity.RIGHT;
        getDialog().getWindow().setAttributes(params);

        ((GridBinding) binding).avatarImage.setOnClickListener(v -> TimeOutDiscountSettingDialog.this.dismiss());
        ((GridBinding) binding).container.setOnClickListener(v -> TimeOutDiscountSettingDialog.this.dismiss());


        // Starts empty; the observer below fills it.
        timeOutAdapter = new TimeOutAdapter(new ArrayList<>());
        // The adapter casts its listener to TimeOutDiscountSettingDialog, so this class is the
        // listener it expects.
        timeOutAdapter.setListener(this);

        ((GridBinding) binding).recyclerView.setAdapter(timeOutAdapter);

        ((TimeOutViewModel) viewModel).timeOuts.observe(this, timeOuts -> {
            // Each emission replaces the whole list and rebinds every row.
            timeOutAdapter.replaceTimeOuts(timeOuts);
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
    }

    public void onSaveClicked(TimeOut timeOut) {
        // A time of 0 is what the adapter produces for an empty field, so it is reported as
        // missing time; the time check comes first, so only one toast shows.
        if (timeOut.getTime() == 0) {
            ToastUtil.showIfNotEmpty(getString(R.string.queue_time_out_alert_time_empty));
        } else if (TextUtils.isEmpty(timeOut.getDiscountRemark())) {
            ToastUtil.showIfNotEmpty(getString(R.string.queue_time_out_alert_remark_empty));
        } else {
            ((TimeOutViewModel) viewModel).addTimeOut(timeOut);
        }
    }

    public void onDeleteClicked(TimeOut timeOut, int position) {
        ((TimeOutViewModel) viewModel).getDatabase().queueTimeoutDiscountDao().remove(timeOut.getId());
        timeOutAdapter.notifyItemRemoved(position);
    }

    public void onUpdateClicked(TimeOut timeOut) {
        ((TimeOutViewModel) viewModel).updateTimeOut(timeOut);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The isAdded check stops the same fragment from being added twice when show is called
        // while it is already showing.
        if (!isAdded())
            super.show(manager, tag);
    }
}
