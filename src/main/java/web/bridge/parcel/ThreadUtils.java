package web.bridge.parcel;

import android.os.Looper;

/**
 * Tells which thread code runs on.
 */
public final class ThreadUtils {

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
