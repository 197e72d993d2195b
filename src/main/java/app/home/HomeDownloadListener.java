package app.home;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import sdm.apps.searchit.Home;

/**
 * Hands a download that a page starts to another app through ACTION_VIEW.
 */
public class HomeDownloadListener implements DownloadListener {
    public final Home home;

    public HomeDownloadListener(Home home) {
        this.home = home;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        home.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
