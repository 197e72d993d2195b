package app.home;

import android.view.View;

import sdm.apps.searchit.Home;

/**
 * Records option 9 always, but saves and applies it only when unlocked.
 */
public class MenuOption9Listener implements View.OnClickListener {

    public final Home home;

    public MenuOption9Listener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        Home.setSelectedOption(home, 9);
        if (!Home.isSelectionLocked(home)) {
            Home.saveSelection(home);
            Home.applyToCurrentPage(home);
        }
    }
}
