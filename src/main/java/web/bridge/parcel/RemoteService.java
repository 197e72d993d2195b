package web.bridge.parcel;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * A service on the remote side, reached through its target.
 */
public final class RemoteService {

    /** Sends a callback's binder to the remote side. */
    public interface Target {

        void deliver(IBinder callback) throws RemoteException;
    }

    public final Target target;

    public RemoteService(Target target) {
        this.target = target;
    }
}
