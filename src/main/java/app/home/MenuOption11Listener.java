package app.home;

import android.view.View;

import sdm.apps.searchit.Home;

/**
 * Records engine 11 always, but reruns the last query only when the coins are spent.
 */
public class MenuOption11Listener implements View.OnClickListener {

    public final Home home;

    public MenuOption11Listener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        Home.setSearchEngine(home, 11);
        if (!Home.trySpendCoins(home)) {
            Home.hideKeyboard(home);
            Home.loadLastQuery(home);
        }
    }
}
