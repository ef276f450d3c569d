/*
 * Dialog for entering or editing a timeout discount, made of an integer time and a remark.
 * onCreateView prefills both fields from an optional "TIMEOUT" argument and keeps that instance,
 * so a commit edits it in place. Otherwise a fresh TimeOut is used. Commit requires both fields to
 * be non-empty, parses the time, stores both values in the held TimeOut, hands it to the listener
 * and dismisses. The close button only hides the keyboard and dismisses.
 */
package cn.com.pelribex.queue.dialog.timeoutdiscount;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.beans.TimeOut;
import cn.com.pelribex.queue.dialog.BaseDialogFragment;
import cn.com.pelribex.queue.util.ToastUtil;

public class AddTimeoutDialog extends BaseDialogFragment {


    @BindView(R.id.edit_time)
    EditText mEditTime;
    @BindView(R.id.edit_remark)
    EditText mEditTimeOutRemark;

    private TimeoutListener listener;
    /**
     * Replaced in onCreateView when a TimeOut is passed in.
     */
    private TimeOut timeOut = new TimeOut();
    Unbinder unbinder;

    /**
     * Declares no methods. onViewClicked casts the listener to
     * TimeOutSettingFragment.TimeoutSettingCallback to call upload.
     */
    interface TimeoutListener {

    }

    private void hideKeyboard() {
        // context comes from the base dialog class. The time field's window token is enough to
        // close the soft keyboard for this dialog.
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(mEditTime.getWindowToken(), 0);
    }

    public void setListener(TimeoutListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.btn_add_timeout)
    public void onCloseClicked() {
        hideKeyboard();
        dismiss();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_timeout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // getArguments must be non-null here. A missing "TIMEOUT" leaves the empty TimeOut and
        // blank fields.
        TimeOut timeOut = getArguments().getParcelable("TIMEOUT");
        if (timeOut != null) {
            this.timeOut = timeOut;
            mEditTime.setText(String.valueOf(timeOut.getTime()));
            mEditTimeOutRemark.setText(this.timeOut.getDiscountRemark());
        }
        return view;
    }

    public boolean useCustomStyle() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.bt_add_commit)
    public void onViewClicked() {
        String time = mEditTime.getText().toString();
        String remark = mEditTimeOutRemark.getText().toString();
        // Only emptiness is checked. Text such as "12a" passes, and then Integer.parseInt throws
        // NumberFormatException.
        if (TextUtils.isEmpty(time) || TextUtils.isEmpty(remark)) {
            ToastUtil.showIfNotEmpty("请输入正确的数据");
            return;
        }
        hideKeyboard();
        this.timeOut.setTime(Integer.parseInt(time));
        this.timeOut.setDiscountRemark(remark);
        // With no listener nothing is uploaded, but the dialog still closes. A listener that is
        // not a TimeoutSettingCallback makes the cast throw ClassCastException.
        if (listener != null) {
            // adds a new entry when the id is 0, otherwise updates the existing one
            ((TimeOutSettingFragment.TimeoutSettingCallback) listener).upload(this.timeOut);
        }
        dismiss();
    }
}
