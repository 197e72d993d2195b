package app.home;

import android.view.View;

import sdm.apps.searchit.Home;

/**
 * Records option 10 always, but saves and applies it only when unlocked.
 */
public class MenuOption10Listener implements View.OnClickListener {

    public final Home home;

    public MenuOption10Listener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        Home.setSelectedOption(home, 10);
        if (!Home.isSelectionLocked(home)) {
            Home.saveSelection(home);
            Home.applyToCurrentPage(home);
        }
    }
}
