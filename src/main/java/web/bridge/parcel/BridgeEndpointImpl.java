package web.bridge.parcel;

/**
 * The BridgeEndpoint of a WebViewBridge.
 */
public final class BridgeEndpointImpl implements BridgeEndpoint {

    public final WebViewBridge bridge;

    public BridgeEndpointImpl(WebViewBridge bridge) {
        this.bridge = bridge;
    }
}
