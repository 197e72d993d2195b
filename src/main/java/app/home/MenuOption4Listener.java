package app.home;

import android.view.View;

import sdm.apps.searchit.Home;

/**
 * Records engine 4 always, but reruns the last query only when the coins are spent.
 */
public class MenuOption4Listener implements View.OnClickListener {

    public final Home home;

    public MenuOption4Listener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        // The engine is recorded even when there are too few coins.
        Home.setSearchEngine(home, 4);
        if (!Home.trySpendCoins(home)) {
            Home.hideKeyboard(home);
            Home.loadLastQuery(home);
        }
    }
}
