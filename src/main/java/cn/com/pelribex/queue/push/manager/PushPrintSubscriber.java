/*
 * Wraps each emitted PrintBean in a BasePushBean with action "push_print" and sends it only to the
 * holder's own session through sendTo, rather than broadcasting it to all.
 */
package cn.com.pelribex.queue.push.manager;

import cn.com.pelribex.queue.beans.PrintBean;
import cn.com.pelribex.queue.push.bean.BasePushBean;
import cn.com.pelribex.queue.util.StackTraceObserver;

class PushPrintSubscriber extends StackTraceObserver {
    final PushClient.ClientHolder owner;

    PushPrintSubscriber(PushClient.ClientHolder owner) {

        this.owner = owner;
    }

    @Override
    public void onNext(Object object) {
        PrintBean printBean = (PrintBean) object;
        BasePushBean pushBean = new BasePushBean<>();
        pushBean.setPushAction("push_print");
        pushBean.setData(printBean);
        owner.outer.sendTo(owner.session, pushBean);
    }

}
