/*
 * An Rx source that builds printable content for one PrintBean and emits the list once through
 * onNext. Type 2 builds wait-number content, and any other type builds take-number content. An
 * exception from a builder propagates out of subscribe, where RxJava's create routes it to
 * onError.
 */
package cn.com.pelribex.queue.print;

import printer.sdk.lib.core.printable.Printable;

import cn.com.pelribex.queue.beans.PrintBean;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

class PrintListObservable implements ObservableOnSubscribe<List<Printable>> {
    final int type;

    final PrintBean bean;

    PrintListObservable(PrintService printService, int type, PrintBean bean) {
        this.type = type;
        this.bean = bean;
    }

    @Override
    public void subscribe(ObservableEmitter<List<Printable>> emitter) throws Exception {
        // Only the exact value 2 selects the first branch; every other int, including 0 and
        // negatives, takes the else branch.
        if (type == 2) {
            List<Printable> list = PrintContentBuilder.buildWaitNumberContent(bean);
            emitter.onNext(list);
        } else {
            List<Printable> list = PrintContentBuilder.buildTakeNumberContent(bean);
            emitter.onNext(list);
        }
    }
}
