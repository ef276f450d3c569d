/*
 * Does the same as PosOnlyTipClickListener, but for SettingCustomFragmentPort: each click shows
 * the fixed tip that area settings work only on POS and mini-program clients.
 */
package cn.com.pelribex.queue.fragments.customsetting;

import android.view.View;

import cn.com.pelribex.queue.util.ToastUtil;

public final class PosOnlyTipPortListener
        implements View.OnClickListener {
    public final SettingCustomFragmentPort fragmentPort;

    public PosOnlyTipPortListener(SettingCustomFragmentPort fragmentPort) {
        this.fragmentPort = fragmentPort;
    }

    @Override
    public final void onClick(View view) {
        // Keep this text identical to the one in PosOnlyTipClickListener when changing either.
        ToastUtil.showIfNotEmpty("区域设置仅支持POS端和小程序端，无法支持电视TV和终端大屏");
    }
}
