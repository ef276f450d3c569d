package cn.com.pelribex.queue.print;

import b.b.a.a.c.a;

import cn.com.pelribex.queue.beans.PrintBean;

import e.a.p;
import e.a.q;

import java.util.List;

/**
 * Builds the print content for a bean on subscription and emits it as one list.
 */
class PrintListObservable implements q<List<a>> {
    final int type;

    final PrintBean bean;

    PrintListObservable(PrintService printService, int type, PrintBean bean) {
        this.type = type;
        this.bean = bean;
    }

    @Override
    public void subscribe(p<List<a>> emitter) throws Exception {
        // Type 2 builds wait-number content; any other type builds take-number content. The
        // emitter is never completed.
        if (type == 2) {
            List<a> list = PrintContentBuilder.buildWaitNumberContent(bean);
            emitter.onNext(list);
        } else {
            List<a> list = PrintContentBuilder.buildTakeNumberContent(bean);
            emitter.onNext(list);
        }
    }
}
