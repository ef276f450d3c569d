/*
 * Handles taps on the portrait fragment's title list. It logs the position, marks that row as
 * selected in the title adapter, and redraws the whole list. It then forwards the same position to
 * the presenter's selectTitle.
 */
package cn.com.pelribex.queue.fragments.countsetting;

import android.util.Log;

import cn.com.pelribex.queue.adapters.OnItemClickListener;
import cn.com.pelribex.queue.base.BaseViewHolder2;

class PortraitItemClickListener implements OnItemClickListener {
    final SettingCountFragmentPortrait portrait;

    PortraitItemClickListener(SettingCountFragmentPortrait portrait) {
        this.portrait = portrait;
    }

    @Override
    public void onItemClick(BaseViewHolder2 holder, int position) {
        Log.d(portrait.tag, "position:" + position);
        portrait.titleAdapter.setSelectedPosition(position);
        portrait.titleAdapter.notifyDataSetChanged();
        ((CountSettingPresenter) portrait.presenter).selectTitle(position);
    }
}
