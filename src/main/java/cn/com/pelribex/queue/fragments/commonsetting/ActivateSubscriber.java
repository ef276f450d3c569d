/*
 * Handles each throttled click of the activate button. It refuses to go on while any queue entry
 * is still waiting. Otherwise it asks the presenter to switch to the typed shop, confirming first
 * when the account differs from the stored one.
 */
package cn.com.pelribex.queue.fragments.commonsetting;

import android.util.Log;
import android.view.View;

import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.util.StackTraceObserver;

class ActivateSubscriber extends StackTraceObserver<Object> {
  final SettingCommonFragment fragment;

  ActivateSubscriber(SettingCommonFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onNext(Object obj) {
    Log.d(this.fragment.tag, "activate");
    String account = this.fragment.etShopAccount.getText().toString();
    // The waiting count is read before anything else. For example, a qty of 3 shows a toast saying
    // three tables still wait to be seated or skipped, and nothing else happens.
    int qty = AppDataBase.getInstance().queueDao().getAllWaitQty();
    if (qty > 0) {
      fragment.showToast(new StringBuilder().append("还有").append(qty).append("桌在等候，不能进行激活操作，请处理（就餐/过号）完再操作。").toString());
      return;
    }
    if (!account.equals(PreferenceStore.getMcId())) {
      // The account is captured at click time, but the password is read only when confirm is
      // tapped.
      SettingCommonFragment.showConfirmCancelFor(this.fragment, "切换门店将会清除当前门店数据，确认继续？", (View view) -> {
        ((SettingCommonPresenter) this.fragment.presenter).switchShop(account, this.fragment.etShopPwd.getText().toString());
      }, null);
    } else {
      ((SettingCommonPresenter) this.fragment.presenter).switchShop(account, this.fragment.etShopPwd.getText().toString());
    }
  }
}
