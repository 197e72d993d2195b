package web.bridge.parcel;

/**
 * A hidden page that loads addresses and runs scripts.
 */
public interface WebBridge {

    void loadUrl(String url);

    void loadScriptPage(String src);

    void injectScript(String script);

    void evaluateScript(String js);

    void setWebListener(WebListener listener);

    BridgeEndpoint createEndpoint();

    void destroy();

    boolean isDestroyed();
}
