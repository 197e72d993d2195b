/*
 * Runs the runnable against a service that is handed the callback's binder. A RemoteException from
 * the service is logged under the "WebBridge" tag with its message and exception instead of being
 * thrown, while other runtime exceptions escape run.
 */
package web.bridge.parcel;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import web.bridge.remote.RemoteCallback;

@RunWith(RobolectricTestRunner.class)
public class RemoteCallRunnableTest {

    private final IBinder binder = new Binder();
    private final RemoteCallback callback = () -> binder;

    @Test
    public void deliversTheCallbackAndLogsRemoteFailures() {
        IBinder[] delivered = new IBinder[1];
        // The one-element array lets the lambda store the binder it received for the assertion
        // that follows.
        new RemoteCallRunnable(new RemoteService(b -> delivered[0] = b), callback).run();
        assertSame(binder, delivered[0]);

        RemoteException error = new RemoteException("gone");
        new RemoteCallRunnable(new RemoteService(b -> { throw error; }), callback).run();
        // get(0) takes the first entry logged under the tag in this test, which is the failure
        // logged just above.
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("WebBridge").get(0);
        assertEquals("#007 Could not call remote method.", item.msg);
        assertSame(error, item.throwable);
    }

    @Test(expected = IllegalStateException.class)
    public void otherFailuresPropagate() {
        new RemoteCallRunnable(new RemoteService(b -> { throw new IllegalStateException(); }), callback).run();
    }
}
