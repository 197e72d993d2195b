package web.bridge.parcel;

/**
 * The ad request a bridge is made for.
 */
public final class AdRequest {
}
