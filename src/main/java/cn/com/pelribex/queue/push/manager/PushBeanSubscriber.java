/*
 * Broadcasts each BasePushBean it receives through sendToAll on the PushClient that owns its
 * QueueObserver.
 */
package cn.com.pelribex.queue.push.manager;

import cn.com.pelribex.queue.push.bean.BasePushBean;
import cn.com.pelribex.queue.util.StackTraceObserver;

class PushBeanSubscriber extends StackTraceObserver {
    final QueueObserver owner;

    PushBeanSubscriber(QueueObserver owner) {

        this.owner = owner;
    }

    @Override
    public void onNext(Object object) {
        BasePushBean bean = (BasePushBean) object;
        owner.owner.sendToAll(bean);
    }

}
