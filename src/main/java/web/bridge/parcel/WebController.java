package web.bridge.parcel;

import android.webkit.WebView;

/**
 * Passes a container's page loads on to the listener set on it.
 */
public final class WebController {

    /** Hears that a page finished loading. */
    public interface Listener {

        void onPageFinished(WebView view, String url);
    }

    private volatile Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    void pageFinished(WebView view, String url) {
        Listener current = listener;
        if (current != null) {
            current.onPageFinished(view, url);
        }
    }
}
