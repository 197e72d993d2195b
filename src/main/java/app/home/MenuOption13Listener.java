package app.home;

import android.view.View;

import sdm.apps.searchit.Home;

/**
 * Records option 13 always, but saves and applies it only when unlocked.
 */
public class MenuOption13Listener implements View.OnClickListener {

    public final Home home;

    public MenuOption13Listener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        Home.setSelectedOption(home, 13);
        if (!Home.isSelectionLocked(home)) {
            Home.saveSelection(home);
            Home.applyToCurrentPage(home);
        }
    }
}
