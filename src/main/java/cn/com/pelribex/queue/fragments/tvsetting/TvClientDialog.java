/*
 * Drop-down popup that lists the known TV terminals from TvClientStore. A tap goes through
 * TvClientClickListener, which calls the SelectListener stored here and then dismisses the popup.
 * The listener must be set before the user taps, or the selection is lost.
 */
package cn.com.pelribex.queue.fragments.tvsetting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.queue.beans.TvClientInfo;
import cn.com.pelribex.queue.databinding.ListBinding;
import cn.com.pelribex.queue.dialog.BasePopupWindow;
import cn.com.pelribex.queue.util.TvClientStore;

import java.util.List;

public class TvClientDialog extends BasePopupWindow {
    /**
     * Field initialisers run after super(context) returns, so this inflation uses whatever context
     * the superclass has set by then.
     */
    private final ListBinding binding = ListBinding.inflate(LayoutInflater.from(context));
    SelectListener listener;

    public TvClientDialog(Context context) {
        super(context);
        // The terminal list is read once, when the popup is built.
        List<TvClientInfo> clientList = TvClientStore.getClientList();
        TvClientAdapter adapter = new TvClientAdapter(clientList);
        adapter.setOnItemClickListener(new TvClientClickListener(this, adapter));
        binding.recyclerView.setAdapter(adapter);
        // Measuring with unspecified specs lets the content take its natural size before it
        // becomes the popup's content view.
        binding.getRoot().measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        setContentView(binding.getRoot());
    }

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    interface SelectListener {
        void onSelected(TvClientInfo client);
    }
}
