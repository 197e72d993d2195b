/*
 * Wraps the loading of one address in the bridge's WebView as a Runnable to run later.
 */
package web.bridge.parcel;

/**
 * Loads an address in the bridge's page.
 */
public final class LoadUrlRunnable implements Runnable {

    public final WebViewBridge bridge;
    public final String url;

    public LoadUrlRunnable(WebViewBridge bridge, String url) {
        this.bridge = bridge;
        this.url = url;
    }

    @Override
    public void run() {
        // The address reaches the view unchanged, with no extra headers.
        bridge.webView.getView().loadUrl(url);
    }
}
