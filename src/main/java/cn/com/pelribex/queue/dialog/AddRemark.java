/*
 * Dialog that edits a queue entry's remark. onCreateView fills the text box from the "Remark"
 * argument, and onViewCreated fetches the database. The confirm click saves the text under the
 * "ID" argument, notifies the listener and closes; the binding class wires the confirm view and
 * both cancel views.
 */
package cn.com.pelribex.queue.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.dialog.tab.RemarkCallback;
import cn.com.pelribex.queue.model.room.AppDataBase;

//加入备注信息
public class AddRemark extends BaseDialogFragment {
    @BindView(R.id.edit_remark_msg)
    EditText mEditRemarkMsg;
    Unbinder unbinder;
    private AppDataBase db;
    /**
     * Whatever is passed here must also be a RemarkCallback, because clickAddRemark casts it to
     * that type whenever it is non-null.
     */
    public void setListener(RemarkListener listener) {
        this.listener = listener;
    }

    private RemarkListener listener;

    @OnClick()
    public void clickAddRemark() {
        // Uses db set in onViewCreated, so it works only once the view exists; the whole box is
        // saved as typed, empty text included.
        db.queueDao().addRemark(getArguments().getString("ID"), mEditRemarkMsg.getText().toString());
        if (listener!=null){
            ((RemarkCallback) listener).dialog.notifyListener();
        }
       dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_remark, container, false);
        unbinder = ButterKnife.bind(this, view);
        String remark = getArguments().getString("Remark", "");
        mEditRemarkMsg.setText(remark);
        // Places the cursor after the existing remark, e.g. a 5-character remark puts it at index
        // 5; a missing argument gives "" and index 0.
        mEditRemarkMsg.setSelection(remark.length());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views and click listeners attached by bind in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        db = AppDataBase.getInstance();
    }
   public interface  RemarkListener{

   }
}
