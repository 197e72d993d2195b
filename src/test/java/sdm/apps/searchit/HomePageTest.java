/*
 * Calls a tab's WebViewClient, WebChromeClient and DownloadListener by hand and checks how Home
 * reflects each callback in urlEdit, tabLabel, progressBar, new tabs and started intents. The
 * search, start, size and Page helpers come from HomeBrowsingTest. A Page is put into h.webView
 * when a test needs to see stopLoading or to supply a certificate.
 */
package sdm.apps.searchit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static sdm.apps.searchit.HomeBrowsingTest.*;
import static sdm.apps.searchit.R.string.*;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.http.*;
import android.os.*;
import android.webkit.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    static WebViewClient client(Home h) {
        return shadowOf(h.webView).getWebViewClient();
    }

    static void load(Home h, String host, String started, String finished) {
        WebView w = search(h, host);
        client(h).onPageStarted(w, w.getUrl(), null);
        assertEquals(w.getUrl() + " " + started, h.urlEdit.getText() + " " + h.tabLabel.getText());
        client(h).onPageFinished(w, w.getUrl());
        assertEquals(w.getTitle() + " " + finished, h.urlEdit.getText() + " " + h.tabLabel.getText());
    }

    /**
     * A 30-character address is kept whole; one more letter shortens it to end in "..". The bar
     * shows 20 more than the reported progress (50 gives 70, 30 gives 50), and 100 resets it to 0
     * and restores the menu icon. A finished https page with a certificate turns the field green.
     */
    @Test
    public void pageLoadShowsAddressProgressAndTitleCutPast30() {
        Home h = start();
        load(h, "aaaaaaaaaaaaaaaaaaa.com", "http://aaaaaaaaaaaaaaaaaaa.com", "http://aaaaaaaaaaaaaaaaaaa.com");
        load(h, "aaaaaaaaaaaaaaaaaaaa.com", "http://aaaaaaaaaaaaaaaaaaaa..", "http://aaaaaaaaaaaaaaaa..");
        assertNull(started(h));
        assertEquals(Color.BLACK, h.urlEdit.getCurrentTextColor());
        WebChromeClient c = shadowOf(h.webView).getWebChromeClient();
        h.urlEdit.setText("x");
        c.onProgressChanged(h.webView, 50);
        assertEquals(70, h.progressBar.getProgress());
        c.onProgressChanged(h.webView, 100);
        assertEquals(0, h.progressBar.getProgress());
        assertEquals(R.drawable.ic_more_vert_black_48dp, shadowOf(h.homeIcon.getDrawable()).getCreatedFromResId());
        h.addTab();
        shadowOf(h.webView).getWebChromeClient().onProgressChanged(h.webView, 30);
        assertEquals(50, h.progressBar.getProgress());
        WebViewClient tab = client(h);
        Page p = new Page(h);
        p.cert = new SslCertificate("a", "b", "", "");
        p.loadUrl("https://x.org/");
        h.webView = p;
        tab.onPageFinished(p, p.getUrl());
        assertEquals(Color.rgb(0, 102, 0), h.urlEdit.getCurrentTextColor());
    }

    @Test
    public void storeMailAndIntentLinksStopLoadingAndGoToView() {
        Home h = start();
        WebViewClient tab = shadowOf(search(h, "a")).getWebViewClient();
        String[] links = {"https://play.google.com/store", "market://details?id=x", "mailto:a@b.org", "intent://s#Intent;scheme=https;package=x.y;end"};
        for (String u : links) {
            Page p = new Page(h);
            p.loadUrl("http://x.org/");
            h.webView = p;
            tab.onPageStarted(p, u, null);
            Intent i = started(h);
            assertTrue(p.stopped);
            assertEquals(Intent.ACTION_VIEW + (u == links[3] ? "https://s" : u), i.getAction() + i.getDataString());
            assertEquals(u == links[3] ? "x.y" : null, i.getPackage());
        }
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tab.onPageStarted(h.webView, links[1], null);
        assertNull(started(h));
    }

    /**
     * Up to progress 10, a link replaces the current page in the same tab. Past 10, a link opens a
     * new tab, giving 3 children, and urlEdit shows getting_data. A link from a fresh tab loads in
     * that tab.
     */
    @Test
    public void linkOpensInSameTabUpToProgress10AndInNewTabPastIt() {
        Home h = start();
        WebView w = search(h, "a");
        shadowOf(w).getWebChromeClient().onProgressChanged(w, 10);
        assertTrue(client(h).shouldOverrideUrlLoading(w, "http://x.org/1"));
        assertSame(w, h.webView);
        shadowOf(w).getWebChromeClient().onProgressChanged(w, 11);
        client(h).shouldOverrideUrlLoading(w, "http://x.org/2");
        assertEquals("http://x.org/1 http://x.org/2 3", w.getUrl() + " " + h.webView.getUrl() + " " + h.bottomLayout.getChildCount());
        assertEquals(h.getString(getting_data), h.urlEdit.getText().toString());
        h.addTab();
        assertTrue(client(h).shouldOverrideUrlLoading(h.webView, "https://x.org/3"));
        assertEquals("https://x.org/3", h.webView.getUrl());
    }

    /**
     * Appends p for proceed and c for cancel, so the test can see which one the dialog called.
     */
    static class Ssl extends SslErrorHandler {
        String did = "";

        @Override public void proceed() { did += "p"; }
        @Override public void cancel() { did += "c"; }
    }

    /**
     * Every SSL error kind turns the field red and shows its reason followed by continue_anyway.
     * Even i presses positive and expects proceed; odd i presses negative and expects cancel, so i
     * = 1 (expired) gives "c".
     */
    @Test
    public void certificateErrorTurnsFieldRedAndAsksToContinueOrCancel() {
        Home h = start();
        WebView w = search(h, "a");
        int[] kinds = {SslError.SSL_NOTYETVALID, SslError.SSL_EXPIRED, SslError.SSL_IDMISMATCH, SslError.SSL_UNTRUSTED, SslError.SSL_INVALID};
        int[] texts = {ssl_not_yet_valid, ssl_expired, ssl_mismatch, ssl_not_trusted, ssl_error};
        for (int i = 0; i < 5; i++) {
            Ssl s = new Ssl();
            client(h).onReceivedSslError(w, s, new SslError(kinds[i], (SslCertificate) null, w.getUrl()));
            assertEquals(Color.rgb(244, 0, 0), h.urlEdit.getCurrentTextColor());
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(h.getString(texts[i]) + h.getString(continue_anyway), shadowOf(d).getMessage().toString());
            press(d, i % 2 == 0 ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE);
            assertEquals(i % 2 == 0 ? "p" : "c", s.did);
        }
    }

    /**
     * Sends a transport inside a Message on the main looper, checks onCreateWindow's result, and
     * returns the transport so the caller can read the WebView Home put into it.
     */
    static WebView.WebViewTransport window(WebView w, boolean opens) {
        WebView.WebViewTransport t = w.new WebViewTransport();
        assertEquals(opens, shadowOf(w).getWebChromeClient().onCreateWindow(w, false, true,
                Message.obtain(new Handler(Looper.getMainLooper()), 0, t)));
        return t;
    }

    /**
     * A popup's first link loads in a new tab with a snackbar. After popups are turned off,
     * onCreateWindow returns false, leaves the transport empty and adds no tab.
     */
    @Test
    public void pagePopupOpensItsAddressInNewTabUnlessPopupsAreOff() {
        Home h = start();
        WebView w = search(h, "a"), pop = window(w, true).getWebView();
        assertTrue(shadowOf(pop).getWebViewClient().shouldOverrideUrlLoading(pop, "http://pop.org/"));
        assertEquals("http://pop.org/ 3", h.webView.getUrl() + " " + h.bottomLayout.getChildCount());
        snack(h, new_tab_added);
        menu(h, popup);
        assertNull(window(h.webView, false).getWebView());
        snack(h, popup_bloked);
        assertEquals(3, h.bottomLayout.getChildCount());
    }

    @Test
    public void downloadIsHandedToView() {
        Home h = start();
        shadowOf(search(h, "a")).getDownloadListener().onDownloadStart("http://x.org/f.zip", "", "", "application/zip", 9);
        Intent i = started(h);
        assertEquals(Intent.ACTION_VIEW + "http://x.org/f.zip", i.getAction() + i.getDataString());
    }
}
