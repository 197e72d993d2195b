package web.bridge.parcel;

/**
 * The SDK's shared helpers.
 */
public final class SdkComponents {

    public static final SdkComponents instance = new SdkComponents();

    public final ThreadUtils threadUtils = new ThreadUtils();
}
