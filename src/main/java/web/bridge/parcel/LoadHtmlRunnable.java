/*
 * Wraps the loading of an HTML string into the bridge's WebView as a Runnable to run later.
 */
package web.bridge.parcel;

/**
 * Loads an HTML document in the bridge's page.
 */
public final class LoadHtmlRunnable implements Runnable {

    public final WebViewBridge bridge;
    public final String html;

    public LoadHtmlRunnable(WebViewBridge bridge, String html) {
        this.bridge = bridge;
        this.html = html;
    }

    @Override
    public void run() {
        // With a null base address the page loads as about:blank, so relative links in the HTML
        // have nothing to resolve against.
        bridge.webView.getView().loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
}
