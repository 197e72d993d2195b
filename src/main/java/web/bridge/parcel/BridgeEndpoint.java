package web.bridge.parcel;

/**
 * A handle on a WebBridge given to the code that talks to its page.
 */
public interface BridgeEndpoint {
}
