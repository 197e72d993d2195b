package web.bridge.parcel;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Tells its container's controller when a page finishes loading.
 */
public final class WebClient extends WebViewClient {

    WebController controller;

    @Override
    public void onPageFinished(WebView view, String url) {
        if (controller != null) {
            controller.pageFinished(view, url);
        }
    }
}
