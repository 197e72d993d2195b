package web.bridge.parcel;

/**
 * How a bridge's WebView is set up; defaults() is the shared default.
 */
public final class AdConfig {

    private static final AdConfig DEFAULTS = new AdConfig();

    public static AdConfig defaults() {
        return DEFAULTS;
    }
}
