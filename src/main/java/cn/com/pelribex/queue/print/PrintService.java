/*
 * Builds ticket content and routes it by print mode through a lazily created single instance: mode
 * 3 goes to the built-in DeviceManager, and any other mode goes to PrintManager. init reads the
 * saved printer type and binds the built-in device, and setPrintMode saves a new mode. doPrint
 * sets the scan tip on the bean, builds content on a background scheduler according to the saved
 * print style, and prints on the main thread. printObservable wraps doPrint so that listener
 * failures become onError.
 */
package cn.com.pelribex.queue.print;

import android.content.Context;

import cn.com.pelribex.queue.beans.PrintBean;
import cn.com.pelribex.queue.network.RxSchedulers;
import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.util.StackTraceObserver;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import printer.sdk.lib.core.printable.Printable;

import java.util.List;

public class PrintService {
    private static PrintService instance;
    PrintManager printManager = new PrintManager();
    DeviceManager deviceManager = new DeviceManager();
    /**
     * printMode 3 selects DeviceManager and any other value selects PrintManager; it stays 0 until
     * init or setPrintMode sets it.
     */
    int printMode;

    private PrintService() {
    }

    /**
     * Synchronisation makes concurrent first calls share one instance.
     */
    public synchronized static PrintService getInstance() {
        if (instance == null) {
            instance = new PrintService();
        }
        return instance;
    }

    private void doPrint(final PrintBean bean, final PrintErrorListener listener) {
        if (bean != null) {
            // The tip is set before building; only buildTakeNumberContent prints it, as the tip
            // line.
            bean.setWechatTips("微信扫一扫，查看排队进度");
        }
        Observable.create(new ObservableOnSubscribe<List<Printable>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Printable>> o) throws Exception {
                int printStyle = PreferenceStore.getPrintStyle();
                // A print style of 2 selects the wait layout; any other value selects the take
                // layout.
                if (printStyle == 2) {
                    o.onNext(PrintContentBuilder
                            .buildWaitNumberContent(bean));
                } else {
                    o.onNext(PrintContentBuilder.buildTakeNumberContent(bean));
                }
            }
        }).compose(RxSchedulers.ioToMain()).subscribe
                (new StackTraceObserver() {
                    @Override
                    public void onNext(Object o) {
                        List content = (List) o;
                        // printMode is read when the content arrives on the main thread, so a mode
                        // change made after doPrint was called still applies.
                        if (printMode == 3) {
                            deviceManager.print(content, listener);
                        } else {
                            printManager.print(content, listener);
                        }
                    }
                });
    }

    public void release() {
        if (printManager != null) {
            printManager.release();
        }
    }

    public int getPrintMode() {
        return printMode;
    }

    public void init(Context context) {
        printMode = PreferenceStore.getPrinterType();
        // Only modes 1 and 2 change PrintManager's printer, but the built-in device is bound in
        // every mode.
        if (printMode == 1 || printMode == 2) {
            printManager.switchPrinter(printMode);
        }
        deviceManager.bind(context);
    }

    public Observable<String> printObservable(final PrintBean bean) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> observer) throws Exception {
                // This observable emits only errors, through the listener; it never calls onNext
                // or onComplete itself.
                doPrint(bean, new PrintErrorListener() {
                    @Override
                    public void onPrintError(String reason) {
                        observer.onError(new RuntimeException(reason));
                    }

                    @Override
                    public void onDeviceNotBound() {
                        observer.onError(new RuntimeException("未绑定可用打印机"));
                    }
                });
            }
        });
    }

    public void print(PrintBean bean, PrintErrorListener
            listener) {
        doPrint(bean, listener);
    }

    public void printList(List<Printable> list, PrintErrorListener
            listener) {
        if (printMode == 3) {
            deviceManager.print(list, listener);
        } else {
            printManager.print(list, listener);
        }
    }

    public void setPrintMode(int printMode) {
        this.printMode = printMode;
        // Saving the mode makes init pick it up on the next start.
        PreferenceStore.setPrinterType(printMode);

        // Mode 3 leaves PrintManager's current printer as it was.
        if (printMode != 3) {
            printManager.switchPrinter(printMode);
        }
    }

    public void printWithMode(final PrintBean bean, final PrintErrorListener listener, int mode) {
        if (bean != null) {
            bean.setWechatTips("微信扫一扫，查看排队进度");
        }
        // The bean is prepared the same way as in doPrint; the mode is passed in explicitly rather
        // than read from printMode.
        PrintListObservable observable = new PrintListObservable(this, mode, bean);
        PrintListSubscriber subscriber = new PrintListSubscriber(this, listener);
        Observable.create(observable).compose(RxSchedulers.ioToMain())
                .subscribe(subscriber);
    }

    public void unbind(Context context) {
        // The device is unbound only in mode 3, although init binds it whatever the mode.
        if (printMode == 3) {
            deviceManager.unbind(context);
        }
    }
}
