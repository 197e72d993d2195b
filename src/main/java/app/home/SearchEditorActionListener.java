/*
 * Handles the keyboard's Go action on the search field. It hides the soft keyboard and the search
 * bar, opens a tab, stores the typed text as the last query and loads the URL built from that
 * query.
 */
package app.home;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import sdm.apps.searchit.Home;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final Home home;

    public SearchEditorActionListener(Home home) {
        this.home = home;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the Go action is handled. Returning false for other ids leaves them to the editor's
        // default handling.
        if (actionId != EditorInfo.IME_ACTION_GO) {
            return false;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) home.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, and in that case hiding the keyboard is skipped.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(Home.getUrlEdit(home).getWindowToken(), 0);
        }
        Home.getSearchBar(home).setVisibility(View.GONE);
        Home.addTabFor(home);
        Home.setLastQuery(home, Home.getUrlEdit(home).getText().toString());
        // The query is stored first because buildUrlFor is given the value read back through
        // getLastQuery.
        Home.loadUrl(home, Home.buildUrlFor(home, String.valueOf(Home.getLastQuery(home))));
        // Returning true marks the Go action as handled.
        return true;
    }
}
