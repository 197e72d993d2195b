/*
 * Dialog button handler that wipes the Home web view's cache, form data, history and SSL choices,
 * then closes the activity.
 */
package app.home;

import android.content.DialogInterface;

import sdm.apps.searchit.Home;

public class ClearDataDialogListener implements DialogInterface.OnClickListener {

    public final Home home;

    public ClearDataDialogListener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With no web view nothing is cleared, but the activity still finishes.
        if (Home.getWebView(home) != null) {
            Home.getWebView(home).clearCache(true);
            Home.getWebView(home).clearFormData();
            Home.getWebView(home).clearHistory();
            Home.getWebView(home).clearSslPreferences();
        }
        home.finish();
    }
}
