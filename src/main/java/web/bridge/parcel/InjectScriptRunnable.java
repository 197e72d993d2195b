package web.bridge.parcel;

/**
 * Injects a script into the bridge's page by loading it as a javascript: address.
 */
public final class InjectScriptRunnable implements Runnable {

    public final WebViewBridge bridge;
    public final String script;

    public InjectScriptRunnable(WebViewBridge bridge, String script) {
        this.bridge = bridge;
        this.script = script;
    }

    @Override
    public void run() {
        bridge.webView.getView().loadUrl("javascript:" + script);
    }
}
