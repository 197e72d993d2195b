package app.home;

import android.view.View;

import sdm.apps.searchit.Home;

/**
 * Records option 4 always, but saves and applies it only when unlocked.
 */
public class MenuOption4Listener implements View.OnClickListener {

    public final Home home;

    public MenuOption4Listener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        // The choice is recorded even when the selection is locked.
        Home.setSelectedOption(home, 4);
        if (!Home.isSelectionLocked(home)) {
            Home.saveSelection(home);
            Home.applyToCurrentPage(home);
        }
    }
}
