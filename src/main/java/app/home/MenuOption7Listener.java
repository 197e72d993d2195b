package app.home;

import android.view.View;

import sdm.apps.searchit.Home;

/**
 * Records engine 7 always, but reruns the last query only when the coins are spent.
 */
public class MenuOption7Listener implements View.OnClickListener {

    public final Home home;

    public MenuOption7Listener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        Home.setSearchEngine(home, 7);
        if (!Home.trySpendCoins(home)) {
            Home.hideKeyboard(home);
            Home.loadLastQuery(home);
        }
    }
}
