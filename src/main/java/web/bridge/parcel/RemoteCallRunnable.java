/*
 * Runs one call that delivers the unwrapped callback to the remote service's target. A
 * RemoteException from that call is logged and does not propagate out of run.
 */
package web.bridge.parcel;

import support.base.util.common.ParcelUtils;

import android.os.RemoteException;

import web.bridge.remote.RemoteCallback;

public final class RemoteCallRunnable implements Runnable {

    public final RemoteService remoteService;
    public final RemoteCallback callback;

    public RemoteCallRunnable(RemoteService service, RemoteCallback callBack) {
        remoteService = service;
        callback = callBack;
    }

    @Override
    public final void run() {
        try {
            remoteService.target.deliver(ParcelUtils.unwrap(callback));
        } catch (RemoteException e) {
            // Only RemoteException is caught here. Any other exception still leaves run.
            ParcelUtils.logError("#007 Could not call remote method.", e);
        }
    }
}
