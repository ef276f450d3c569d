/*
 * On each change of the observed data, builds a fresh wait bean with
 * MessageFactory.newPushWaitBean and broadcasts it through PushBeanSubscriber, ignoring the
 * changed value itself.
 */
package cn.com.pelribex.queue.push.manager;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

class QueueObserver implements Observer {
    final PushClient owner;

    QueueObserver(PushClient owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(@Nullable Object object) {
        MessageFactory.newPushWaitBean().subscribe(new PushBeanSubscriber(this));
    }
}
