package web.bridge.parcel;

import android.os.Handler;
import android.os.Looper;

/**
 * The Handler that runs posted work on the main thread.
 */
public final class MainHandler {

    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainHandler() {
    }
}
