package app.home;

import android.view.View;

import sdm.apps.searchit.Home;

/**
 * Same as MenuOption5Listener, but searches the typed text rather than the last query.
 */
public class MenuOption5AltListener implements View.OnClickListener {

    public final Home home;

    public MenuOption5AltListener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        Home.setSearchEngine(home, 5);
        if (!Home.trySpendCoins(home)) {
            Home.hideKeyboard(home);
            Home.searchTyped(home);
        }
    }
}
