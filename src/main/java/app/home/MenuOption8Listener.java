package app.home;

import android.view.View;

import sdm.apps.searchit.Home;

/**
 * Records option 8 always, but saves and applies it only when unlocked.
 */
public class MenuOption8Listener implements View.OnClickListener {

    public final Home home;

    public MenuOption8Listener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        Home.setSelectedOption(home, 8);
        if (!Home.isSelectionLocked(home)) {
            Home.saveSelection(home);
            Home.applyToCurrentPage(home);
        }
    }
}
