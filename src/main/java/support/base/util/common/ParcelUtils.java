package support.base.util.common;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;
import java.util.function.Function;

import org.json.JSONObject;

import web.bridge.parcel.PendingResult;
import web.bridge.parcel.WebViewBridge;
import web.bridge.remote.RemoteCallback;

/**
 * Static helpers for the bridge: reading id-tagged parcel records, chaining futures, checks,
 * logging and handing events to the page.
 *
 * <p>Record format: a header int, then the fields. Every header (the record's and each field's)
 * keeps an id in its low 16 bits and the byte size of the body that follows in its high 16 bits.
 */
public final class ParcelUtils {

    private static final String TAG = "WebBridge";

    private ParcelUtils() {
    }

    /** Reads a record header and returns the position where the record's data ends. */
    public static int readRecordHeader(Parcel parcel) {
        int header = parcel.readInt();
        int start = parcel.dataPosition();
        int end = start + size(header);
        if (end > parcel.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    /** Fails unless the parcel stands exactly at end. */
    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }

    public static void skipField(Parcel parcel, int header) {
        parcel.setDataPosition(parcel.dataPosition() + size(header));
    }

    public static int readInt(Parcel parcel, int header) {
        checkSize(header, 4);
        return parcel.readInt();
    }

    public static long readLong(Parcel parcel, int header) {
        checkSize(header, 8);
        return parcel.readLong();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return readInt(parcel, header) != 0;
    }

    public static String readString(Parcel parcel, int header) {
        return readBody(parcel, header, Parcel::readString);
    }

    public static Bundle readBundle(Parcel parcel, int header) {
        return readBody(parcel, header, body -> body.readBundle(ParcelUtils.class.getClassLoader()));
    }

    public static ArrayList<String> readStringList(Parcel parcel, int header) {
        return readBody(parcel, header, Parcel::createStringArrayList);
    }

    public static <T> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readBody(parcel, header, creator::createFromParcel);
    }

    /** Reads one body with reader, or null for an empty one, and leaves the parcel at its end. */
    private static <T> T readBody(Parcel parcel, int header, Function<Parcel, T> reader) {
        int start = parcel.dataPosition();
        T value = size(header) == 0 ? null : reader.apply(parcel);
        parcel.setDataPosition(start + size(header));
        return value;
    }

    private static int size(int header) {
        return header >>> 16;
    }

    private static void checkSize(int header, int expected) {
        if (size(header) != expected) {
            throw new BadParcelableException("Expected size " + expected + " got " + size(header)
                    + " for field 0x" + Integer.toHexString(header & 0xffff));
        }
    }

    /** Runs callback with the future's value or failure once it completes. */
    public static <T> void addCallback(CompletableFuture<T> future, BiConsumer<? super T, ? super Throwable> callback,
            Executor executor) {
        future.whenCompleteAsync(callback, executor);
    }

    /** A result that completes with function applied to future's value, or fails as either does. */
    public static <I, O> PendingResult<O> transform(CompletableFuture<I> future, Function<? super I, ? extends O> function,
            Executor executor) {
        PendingResult<O> result = new PendingResult<>();
        future.whenCompleteAsync((value, error) -> {
            if (error != null) {
                result.completeExceptionally(error);
                return;
            }
            try {
                result.set(function.apply(value));
            } catch (Throwable t) {
                result.completeExceptionally(t);
            }
        }, executor);
        return result;
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** What goes over the wire for a callback: its binder, or null for none. */
    public static IBinder unwrap(RemoteCallback callback) {
        return callback == null ? null : callback.asBinder();
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void dispatchString(WebViewBridge bridge, String event, String data) {
        bridge.evaluateScript(script("dispatch", event, JSONObject.quote(data)));
    }

    public static void dispatchMap(WebViewBridge bridge, String event, Map data) {
        bridge.evaluateScript(script("dispatch", event, new JSONObject(data).toString()));
    }

    public static void dispatchJson(WebViewBridge bridge, String event, JSONObject data) {
        bridge.evaluateScript(script("dispatch", event, data.toString()));
    }

    public static void dispatchJsonReply(WebViewBridge bridge, String event, JSONObject data) {
        bridge.evaluateScript(script("reply", event, data.toString()));
    }

    private static String script(String function, String event, String data) {
        return "window.bridge && window.bridge." + function + "(" + JSONObject.quote(event) + ", " + data + ");";
    }
}
