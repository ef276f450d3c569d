/*
 * Shows a list of audio entries in a recycler view, one item layout per row, with each entry's
 * file name in the row's name text.
 */
package cn.com.pelribex.queue.fragments.voicesetting;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.base.BaseRecyclerAdapter;
import cn.com.pelribex.queue.base.BaseViewHolder2;
import cn.com.pelribex.queue.beans.response.URLData;

import java.util.List;

public class AudioInfoAdapter extends BaseRecyclerAdapter {

    public AudioInfoAdapter(List items) {
        super(items);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_audio_info;
    }

    @Override
    protected void bindViewHolder(BaseViewHolder2 holder, Object data) {
        // Every item must be a URLData.AudioInfo; any other type makes this cast throw
        // ClassCastException.
        holder.setText(R.id.audio_name, ((URLData.AudioInfo) data).getFileName());
    }
}
