/*
 * Drives the Home activity's browser chrome from WebView page events. When a page starts, the
 * address field and title bar show the URL. When it finishes, they show the page title, the
 * address colour shows whether a certificate is present, and Home.setCanSwitchTabs is set to true.
 * Store, mail and intent links are stopped and handed to other apps, and SSL errors go to the user
 * in a dialog whose buttons resolve the SslErrorHandler. Every link navigation is rerouted through
 * Home.loadUrl, and URLs starting with the with_file string are treated as local pages that leave
 * the address field empty.
 */
package app.home;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URISyntaxException;

import sdm.apps.searchit.Home;
import sdm.apps.searchit.R;

public class HomeWebViewClient extends WebViewClient {
    public final Home home;
    public HomeWebViewClient(Home h) {
        super();
        home = h;

    }
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Home.getProgressBar(home).setProgress(0);
        // This checks the WebView's current URL rather than the url argument; a local page blanks
        // the address field instead of showing a title.
        if(!Home.getWebView(home).getUrl().startsWith(home.getString(R.string.with_file))) {
            Home.getUrlEdit(home).setText(Home.getWebView(home).getTitle());
            // Titles over 30 characters keep their first 23 plus "..", so a 40-character title is
            // shown as 25 characters.
            if (Home.getWebView(home).getTitle().length() > 30)
                Home.getTitleView(home).setText(Home.getWebView(home).getTitle().substring(0, 23) + "..");
            else Home.getTitleView(home).setText(Home.getWebView(home).getTitle());
            // Green when the page carries a certificate, black otherwise; this replaces the red
            // set by onReceivedSslError once the page finishes.
            if (Home.getWebView(home).getCertificate() != null) Home.getUrlEdit(home).setTextColor(Color.rgb(0, 102, 0));
            else Home.getUrlEdit(home).setTextColor(Color.rgb(0, 0, 0));
        } else {
            Home.getUrlEdit(home).setText("");
        }
        Home.getHomeIcon(home).setImageResource(R.drawable.ic_more_vert_black_48dp);
        Home.setCanSwitchTabs(home, true);

    }
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Every new load hides the search bar and resets the address text to black before the URL
        // is examined.
        Home.getSearchBar(home).setVisibility(View.GONE);
        Home.getUrlEdit(home).setTextColor(Color.rgb(0, 0, 0));
        if(!url.startsWith(home.getString(R.string.with_file))) {
            Home.getUrlEdit(home).setText(url);
            // URLs over 30 characters keep their first 27 plus "..", so a 50-character URL is
            // shown as 29 characters; the cut is longer than the one for titles.
            if (url.length() > 30)
                Home.getTitleView(home).setText(url.substring(0, 27) + "..");
            else Home.getTitleView(home).setText(url);
        } else {
            Home.getUrlEdit(home).setText("");
            // A local page whose URL contains contains_care sends the view to the about page and
            // prepares a mail to care_mail with the get_support subject. The chooser starts only
            // if some app resolves ACTION_SENDTO for the mail_to data.
            if (url.contains(home.getString(R.string.contains_care))) {
                Home.getWebView(home).loadUrl(home.getString(R.string.about_uri));
                String[] TO = {home.getString(R.string.care_mail)};
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse(home.getString(R.string.mail_to)));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, home.getString(R.string.get_support));
                if (emailIntent.resolveActivity(home.getPackageManager()) != null) {
                    home.startActivity(Intent.createChooser(emailIntent, home.getString(R.string.send_by_mail)));
                }
            }
        }
        // Store, mail and intent links are handed to other apps
        if (url.startsWith("https://play.google.com") || url.startsWith("http://play.google.com") ||
                url.startsWith("mailto://") || url.startsWith("mailto:") || url.startsWith("intent://")
                        || url.startsWith("intent:") || url.startsWith("market://") || url.startsWith("market:")) {
            // Loading stops before the external app is launched. An intent link is parsed as the
            // intent it names, opened only as browsable; a link that no app handles is dropped.
            Home.getWebView(home).stopLoading();
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (url.startsWith("intent:")) {
                    // Clearing the component and the selector leaves the system to pick the target
                    // from the action, data and category alone.
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                            .addCategory(Intent.CATEGORY_BROWSABLE).setComponent(null);
                    intent.setSelector(null);
                }
                home.startActivity(intent);
            } catch (ActivityNotFoundException | URISyntaxException e) {
            }
        }
    }
    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
        // The address text turns red as soon as the error is reported, before the user has chosen
        // anything.
        Home.getUrlEdit(home).setTextColor(Color.rgb(244, 0, 0));
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        String message = home.getString(R.string.ssl_error);
        // Only the primary error picks the wording; any other code, such as a date-invalid error,
        // keeps the generic ssl_error text.
        switch (error.getPrimaryError()) {
            case SslError.SSL_NOTYETVALID:
                message = home.getString(R.string.ssl_not_yet_valid);
                break;
            case SslError.SSL_EXPIRED:
                message = home.getString(R.string.ssl_expired);
                break;
            case SslError.SSL_IDMISMATCH:
                message = home.getString(R.string.ssl_mismatch);
                break;
            case SslError.SSL_UNTRUSTED:
                message = home.getString(R.string.ssl_not_trusted);
                break;
            default:
                break;
        }
        // continue_anyway is appended to whichever message was chosen above.
        message = message + home.getString(R.string.continue_anyway);
        // The user decides whether to continue despite the certificate error
        builder.setTitle(R.string.ssl_cirtificate_error_title);
        builder.setMessage(message);
        // The load waits on this handler until a button is pressed; the positive listener calls
        // proceed and the negative one calls cancel.
        builder.setPositiveButton(R.string.continue_button, new SslProceedListener(HomeWebViewClient.this, handler));
        builder.setNegativeButton(R.string.cancel_button, new SslCancelListener(HomeWebViewClient.this, handler));
        final AlertDialog dialog = builder.create();
        dialog.show();
    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Before any address is committed the URL is null, which is no with_file page.
        String current = Home.getWebView(home).getUrl();
        // The load count is checked only outside local pages: once it is 11 or more, a tab is
        // added and the address field shows getting_data before the URL is handed on.
        if(current == null || !current.startsWith(home.getString(R.string.with_file))) {
            if (Home.getLoadCount(home) > 10) {
                Home.addTabFor(home);
                Home.getUrlEdit(home).setText(R.string.getting_data);
            }
        }
        // Returning true stops WebView from loading the URL itself, so Home.loadUrl does the only
        // load.
        Home.loadUrl(home, url);
        return true;
    }

}
