/*
 * A Runnable that NsdServiceHelper runs on a new thread; it registers the given service name over
 * NSD on port 8088, then installs an empty NsdCallback on the shared registrar.
 */
package cn.com.pelribex.queue.common.nsd;

import android.content.Context;

/**
 * DNS服务注册
 */
public class NsdRegisterTask implements Runnable {
    private final Context context;
    private final String serviceName;
    private final NsdRegistrar registrar;


    public NsdRegisterTask(String name, NsdRegistrar registrar, Context context) {
        this.serviceName = name;
        this.registrar = registrar;
        this.context = context;
    }

    @Override
    public void run() {
        NsdRegistrar.NsdCallback callback = new NsdRegistrar.NsdCallback() {
        };
        registrar.register(context, serviceName, 8088);
        // The callback is set after register returns. NsdRegistrationListener only checks it for
        // null before logging.
        registrar.setCallback(callback);
    }
}
