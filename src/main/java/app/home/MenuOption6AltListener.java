package app.home;

import android.view.View;

import sdm.apps.searchit.Home;

/**
 * Same as MenuOption6Listener, but searches the typed text rather than the last query.
 */
public class MenuOption6AltListener implements View.OnClickListener {

    public final Home home;

    public MenuOption6AltListener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        Home.setSearchEngine(home, 6);
        if (!Home.trySpendCoins(home)) {
            Home.hideKeyboard(home);
            Home.searchTyped(home);
        }
    }
}
