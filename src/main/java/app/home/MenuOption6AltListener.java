package app.home;

import android.view.View;

import sdm.apps.searchit.Home;

/**
 * Same as option 6, but applies to a new search rather than the current page.
 */
public class MenuOption6AltListener implements View.OnClickListener {

    public final Home home;

    public MenuOption6AltListener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        Home.setSelectedOption(home, 6);
        if (!Home.isSelectionLocked(home)) {
            Home.saveSelection(home);
            Home.applyToNewSearch(home);
        }
    }
}
