package web.bridge.parcel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Makes the WebView containers that bridges drive.
 */
public final class WebViewFactory {

    /**
     * Makes a WebView with JavaScript on and the page's event interface added. An empty userAgent
     * keeps the default; the chrome client and download listener may be null.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public static WebViewContainer create(Context context, AdConfig config, String userAgent, boolean transparent,
            boolean zoomable, AdSettings settings, AdRequest request, WebChromeClient chromeClient,
            DownloadListener downloadListener, WebClient client) throws LoadException {
        WebView view;
        try {
            view = new WebView(context);
        } catch (RuntimeException e) {
            // Thrown when the device has no usable WebView package.
            throw new LoadException("Could not create a WebView", e);
        }
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setSupportZoom(zoomable);
        if (!userAgent.isEmpty()) {
            view.getSettings().setUserAgentString(userAgent);
        }
        if (transparent) {
            view.setBackgroundColor(Color.TRANSPARENT);
        }
        WebViewContainer container = new WebViewContainer(view);
        client.controller = container.getController();
        view.setWebViewClient(client);
        view.setWebChromeClient(chromeClient);
        view.setDownloadListener(downloadListener);
        view.addJavascriptInterface(container, WebViewContainer.INTERFACE_NAME);
        return container;
    }
}
