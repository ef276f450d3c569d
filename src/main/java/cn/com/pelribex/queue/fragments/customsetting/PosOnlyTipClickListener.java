/*
 * Each click shows one fixed toast: area settings are supported only on POS and mini-program
 * clients, not on TV or large-screen terminals.
 */
package cn.com.pelribex.queue.fragments.customsetting;

import android.view.View;

import cn.com.pelribex.queue.util.ToastUtil;

public final class PosOnlyTipClickListener
        implements View.OnClickListener {
    public final SettingCustomFragment fragment;

    public PosOnlyTipClickListener(SettingCustomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The message is constant, so the clicked view does not matter.
        ToastUtil.showIfNotEmpty("区域设置仅支持POS端和小程序端，无法支持电视TV和终端大屏");
    }
}
