package app.home;

import android.os.Message;
import android.support.design.widget.Snackbar;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import sdm.apps.searchit.Home;
import sdm.apps.searchit.R;

/**
 * Handles popup windows and the load progress of Home's WebView.
 */
public class HomeChromeClient extends WebChromeClient {

    public final Home home;

    public HomeChromeClient(Home home) {
        this.home = home;
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // The transport hands the new WebView back to the page that asked for a window.
        if (Home.isPopupAllowed(home)) {
            WebView newWebView = new WebView(home);
            // The new view loads nothing itself; its client moves each URL into a new tab.
            newWebView.setWebViewClient(new NewTabWebViewClient(HomeChromeClient.this));
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(newWebView);
            resultMsg.sendToTarget();
        } else {
            Snackbar.make(Home.getRootLayout(home), R.string.popup_bloked, Snackbar.LENGTH_SHORT).show();
            // A blocked window is refused, so the page's request does not stay pending.
            return false;
        }
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        // Pages whose URL starts with the with_file prefix leave the bar and menu button
        // untouched. Before any address is committed the URL is null, which is no with_file page.
        String url = Home.getWebView(home).getUrl();
        if (url == null || !url.startsWith(home.getString(R.string.with_file))) {
            if (progress == 100) {
                Home.getMenuButton(home).setImageResource(R.drawable.ic_more_vert_black_48dp);
                Home.setPageLoaded(home, true);
                Home.getProgressBar(home).setProgress(0);
            } else {
                // The bar runs 20 ahead of real progress, so 50 shows 70.
                Home.getProgressBar(home).setProgress(progress + 20);
            }
            Home.updateProgress(home, progress);
        }
    }
}
