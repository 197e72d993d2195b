package web.bridge.parcel;

import android.webkit.WebView;

/**
 * Passes a container's page loads on to a WebListener.
 */
public final class WebListenerAdapter implements WebController.Listener {

    public final WebListener listener;

    public WebListenerAdapter(WebListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        listener.onPageLoaded(url);
    }
}
