package app.home;

import android.view.View;

import sdm.apps.searchit.Home;

/**
 * Records engine 9 always, but reruns the last query only when the coins are spent.
 */
public class MenuOption9Listener implements View.OnClickListener {

    public final Home home;

    public MenuOption9Listener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        Home.setSearchEngine(home, 9);
        if (!Home.trySpendCoins(home)) {
            Home.hideKeyboard(home);
            Home.loadLastQuery(home);
        }
    }
}
