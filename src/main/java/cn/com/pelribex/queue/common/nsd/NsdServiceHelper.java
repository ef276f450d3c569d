/*
 * A lazily created singleton that owns one static NsdRegistrar and starts each registration on a
 * new thread, so register() returns at once.
 */
package cn.com.pelribex.queue.common.nsd;

import android.content.Context;

/**
 * DNS服务注册/解析工具类（单例模式）
 */

public class NsdServiceHelper {

    private static NsdRegistrar registrar;
    private static volatile NsdServiceHelper instance;
    private final Context context;

    private NsdServiceHelper(Context context) {
        this.context = context;
    }

    /**
     * 单例获取实例
     *
     * @param context context
     * @return NsdServiceHelper
     */
    public static NsdServiceHelper getInstance(Context context) {
        // Double-checked locking on a volatile field, so only the first caller creates the
        // registrar and the instance.
        if (instance == null) {
            synchronized (NsdServiceHelper.class) {
                if (instance == null) {
                    registrar = new NsdRegistrar();
                    // The Context from the first call is kept, and later calls' contexts are
                    // ignored.
                    instance = new NsdServiceHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * DNS服务注册
     *
     * @param name 服务注册名称
     */
    public void register(String name) {
        NsdRegisterTask nsdRegisterTask = new NsdRegisterTask(name, registrar, context);
        // Each call starts its own thread, and all of them share the one registrar.
        new Thread(nsdRegisterTask).start();
    }


}
