package app.home;

import android.view.View;

import sdm.apps.searchit.Home;

/**
 * Same as option 7, but applies to a new search rather than the current page.
 */
public class MenuOption7AltListener implements View.OnClickListener {

    public final Home home;

    public MenuOption7AltListener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        Home.setSelectedOption(home, 7);
        if (!Home.isSelectionLocked(home)) {
            Home.saveSelection(home);
            Home.applyToNewSearch(home);
        }
    }
}
