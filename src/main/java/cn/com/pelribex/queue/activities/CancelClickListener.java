/*
 * Closes the login activity it was built with when the bound view is clicked, and does nothing
 * else.
 */
package cn.com.pelribex.queue.activities;

import android.view.View;

class CancelClickListener  implements View.OnClickListener {

    final BaseLoginActivity owner;

    CancelClickListener(BaseLoginActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
