package cn.com.pelribex.queue.common.nsd;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import cn.com.pelribex.queue.util.AppLogger;

/**
 * Receives the registration results for one registrar. Failures are only logged and nothing is
 * retried.
 */
class NsdRegistrationListener implements NsdManager.RegistrationListener {
    final NsdRegistrar registrar;

    NsdRegistrationListener(NsdRegistrar registrar) {
        this.registrar = registrar;
    }

    @Override
    public void onServiceRegistered(NsdServiceInfo serviceInfo) {
        // Save the service name.  Android may have changed it in order to
        // resolve a conflict, so update the name you initially requested
        // with the name Android actually used.
        registrar.serviceName = serviceInfo.getServiceName();
        AppLogger.logWithTag("NSDServerQueue", "onServiceRegistered: " + serviceInfo.toString());
        AppLogger.logWithTag("NSDServerQueue", "mServerName onServiceRegistered: " + registrar.serviceName);

        // The callback is only checked for null here and never invoked. Its presence only adds one
        // more log line.
        if (registrar.callback != null) {
            AppLogger.logWithTag("NsdServerRunnableQueue", "onServiceRegistered: " + serviceInfo.toString());

        }

    }

    @Override
    public void onRegistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
        // Registration failed!  Put debugging code here to determine why.
        AppLogger.logWithTag("NSDServerQueue", "NsdServiceInfo onRegistrationFailed");
    }

    @Override
    public void onServiceUnregistered(NsdServiceInfo arg0) {
        // Service has been unregistered.  This only happens when you call
        // NsdManager.unregisterService() and pass in this listener.
        AppLogger.logWithTag("NSDServerQueue", "onServiceUnregistered serviceInfo: " + arg0);
    }

    @Override
    public void onUnregistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
        // Unregistration failed.  Put debugging code here to determine why.
        AppLogger.logWithTag("NSDServerQueue", "onUnregistrationFailed serviceInfo: " + serviceInfo + " ,errorCode:" + errorCode);
    }
}
