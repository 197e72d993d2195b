/*
 * WebView client for windows opened by HomeChromeClient: instead of loading a link in that window,
 * it has Home prepare a new tab, loads the URL there and shows a snackbar.
 */
package app.home;

import android.support.design.widget.Snackbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import sdm.apps.searchit.Home;
import sdm.apps.searchit.R;

public class NewTabWebViewClient extends WebViewClient {

    public final HomeChromeClient chromeClient;

    public NewTabWebViewClient(HomeChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Home.prepareNewTab(chromeClient.home);
        Home.loadInNewTab(chromeClient.home, url);
        Snackbar.make(Home.getRootLayout(chromeClient.home), R.string.new_tab_added, Snackbar.LENGTH_SHORT).show();
        // Returning true stops the popup view from loading the URL itself.
        return true;
    }
}
