/*
 * Wraps one script evaluation on the bridge's WebView as a Runnable, so the call can be queued and
 * run later.
 */
package web.bridge.parcel;

/**
 * Evaluates a script in the bridge's page.
 */
public final class EvaluateJsRunnable implements Runnable {

    public final WebViewBridge bridge;
    public final String js;

    public EvaluateJsRunnable(WebViewBridge bridge, String js) {
        this.bridge = bridge;
        this.js = js;
    }

    @Override
    public void run() {
        // The null callback means the script's result is thrown away.
        bridge.webView.getView().evaluateJavascript(js, null);
    }
}
