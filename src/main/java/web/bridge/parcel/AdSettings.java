package web.bridge.parcel;

/**
 * The ad settings a bridge is made with.
 */
public final class AdSettings {
}
