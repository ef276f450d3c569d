/*
 * Registers a service of type _http._tcp. with Android's NsdManager over DNS-SD, using an
 * NsdRegistrationListener that writes back the name the system actually assigned. serviceName and
 * callback are package-private so that listener can update and read them.
 */
package cn.com.pelribex.queue.common.nsd;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

/**
 * NSD 服务注册
 */

public class NsdRegistrar {

    NsdCallback callback;
    String serviceName;
    private NsdManager mNsdManager;
    private NsdManager.RegistrationListener mRegistrationListener;

    public NsdRegistrar() {
    }


    public void setCallback(NsdCallback callback) {
        this.callback = callback;
    }

    public void register(Context context, String serverName, int port) {
        // Register service discovery listener.
        mRegistrationListener = new NsdRegistrationListener(this);

        mNsdManager = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
        NsdServiceInfo serviceInfo = new NsdServiceInfo();
        serviceInfo.setServiceName(serverName);
        serviceInfo.setPort(port);
        serviceInfo.setServiceType("_http._tcp.");

        // Starts to register the nsd service.
        // NsdManager.PROTOCOL_DNS_SD即表示使用DNS-SD协议
        mNsdManager.registerService(serviceInfo, NsdManager.PROTOCOL_DNS_SD, mRegistrationListener);
    }

    /**
     * Declares no methods; NsdRegistrationListener only tests it for null.
     */
    public interface NsdCallback {
    }
}
