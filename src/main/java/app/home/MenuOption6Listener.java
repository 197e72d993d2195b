package app.home;

import android.view.View;

import sdm.apps.searchit.Home;

public class MenuOption6Listener implements View.OnClickListener {

    public final Home home;

    public MenuOption6Listener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        Home.setSelectedOption(home, 6);
        if (!Home.isSelectionLocked(home)) {
            Home.saveSelection(home);
            Home.applyToCurrentPage(home);
        }
    }
}
