package web.bridge.parcel;

/**
 * An object HolderFactory hands out.
 */
public interface Holder {
}
