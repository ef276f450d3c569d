/*
 * Screen listing the time-out discount rules. The view model's LiveData fills the adapter through
 * TimeOutFragmentObserver. Add and edit clicks open AddTimeoutDialog, and its callback writes the
 * result back through the view model. Remove clicks delete the row by id and notify the list.
 */
package cn.com.pelribex.queue.dialog.timeoutdiscount;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;

import cn.com.pelribex.queue.databinding.TimeOutSettingBinding;
import cn.com.pelribex.queue.base.BaseBindingFragment;
import cn.com.pelribex.queue.base.BaseViewModel;
import cn.com.pelribex.queue.beans.TimeOut;

import java.util.ArrayList;

public class TimeOutSettingFragment extends BaseBindingFragment implements TimeOutAdapterPort.TimeOutAdapterPortListener {

    TimeOutAdapterPort adapter;

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return TimeOutSettingBinding.inflate(inflater);
    }

    @Override
    protected BaseViewModel createViewModel() {
        // ViewModelProviders scopes the view model to this fragment, so it outlives configuration
        // changes.
        return ViewModelProviders.of(this).get(TimeOutViewModel.class);
    }

    @Override
    protected void initViews() {
        // The adapter starts empty and is filled on the first LiveData emission.
        adapter = new TimeOutAdapterPort(new ArrayList<>());
        // The listener is set before the adapter is attached, so rows can report clicks from their
        // first bind.
        adapter.setListener(this);
        ((TimeOutSettingBinding) binding).rvQueue.setAdapter(adapter);

        ((TimeOutViewModel) viewModel).timeOuts.observe(this, new TimeOutFragmentObserver(this));

    }

    @Override
    public void onAddClicked() {
        // Passing null opens the dialog for a new rule rather than editing one.
        showTimeOutDialog(null);
    }

    @Override
    public void removeTimeOut(TimeOut timeOut, int position) {
        ((TimeOutViewModel) viewModel).getDatabase().queueTimeoutDiscountDao().remove(timeOut.getId());
        // The row is deleted by id in the database first, then the RecyclerView is told that this
        // position is gone.
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void onEditClicked(TimeOut timeOut) {
        showTimeOutDialog(timeOut);
    }

    private void showTimeOutDialog(TimeOut timeOut) {
        Bundle args = new Bundle();
        // A null TimeOut is stored under the key TIMEOUT as well, which is how add mode is passed
        // on.
        args.putParcelable("TIMEOUT", timeOut);
        AddTimeoutDialog dialog = new AddTimeoutDialog();
        dialog.setArguments(args);
        dialog.setListener(new TimeoutSettingCallback());
        // The child fragment manager ties the dialog's lifecycle to this fragment.
        dialog.show(getChildFragmentManager(), "AddTimeoutDialog");
    }

    /**
     * Saves what the dialog confirms: a new rule when its id is 0, otherwise the edited one.
     */
    class TimeoutSettingCallback implements AddTimeoutDialog.TimeoutListener {
        /**
         * Both branches write through the view model, which copies the fields into a database row.
         */
        void upload(TimeOut timeOut) {
            if (timeOut.getId() == 0) {
                ((TimeOutViewModel) viewModel).addTimeOut(timeOut);
            } else {
                ((TimeOutViewModel) viewModel).updateTimeOut(timeOut);
            }
        }
    }
}
