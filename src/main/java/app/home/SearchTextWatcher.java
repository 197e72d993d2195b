/*
 * Updates the home icon as the search field's text changes. While any text is present it shows a
 * clear icon and disables tab switching; when the field is empty it shows the menu icon and
 * enables tab switching again.
 */
package app.home;

import android.text.Editable;
import android.text.TextWatcher;

import sdm.apps.searchit.Home;
import sdm.apps.searchit.R;

public class SearchTextWatcher implements TextWatcher {
    public final Home home;

    public SearchTextWatcher(Home home) {
        this.home = home;
    }

    /**
     * Only onTextChanged acts. TextWatcher requires the other two callbacks, and here they do
     * nothing.
     */
    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The field is read directly rather than charSequence. Only zero characters counts as
        // empty, so a single space still shows the clear icon.
        if (!Home.getUrlEdit(home).getText().toString().equals("")) {
            Home.getHomeIcon(home).setImageResource(R.drawable.ic_clear_black_48dp);
            Home.setCanSwitchTabs(home, false);
            return;
        }
        Home.getHomeIcon(home).setImageResource(R.drawable.ic_more_vert_black_48dp);
        Home.setCanSwitchTabs(home, true);
    }
}
