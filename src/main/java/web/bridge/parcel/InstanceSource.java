package web.bridge.parcel;

/**
 * Gives an instance on request.
 */
public interface InstanceSource {

    Object get();
}
