package web.bridge.remote;

import android.os.IInterface;

/**
 * A callback the remote side calls back through its binder.
 */
public interface RemoteCallback extends IInterface {
}
