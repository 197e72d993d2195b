package app.home;

import android.view.View;

import sdm.apps.searchit.Home;

/**
 * Records engine 13 always, but reruns the last query only when the coins are spent.
 */
public class MenuOption13Listener implements View.OnClickListener {

    public final Home home;

    public MenuOption13Listener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        Home.setSearchEngine(home, 13);
        if (!Home.trySpendCoins(home)) {
            Home.hideKeyboard(home);
            Home.loadLastQuery(home);
        }
    }
}
