package web.bridge.parcel;

/**
 * Thrown when a bridge's WebView cannot be made.
 */
public final class LoadException extends Exception {

    public LoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
