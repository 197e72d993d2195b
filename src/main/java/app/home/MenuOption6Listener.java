/*
 * Selects search engine 6 on click; when Home.trySpendCoins returns false it hides the keyboard
 * and reruns the last query.
 */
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
        Home.setSearchEngine(home, 6);
        if (!Home.trySpendCoins(home)) {
            Home.hideKeyboard(home);
            Home.loadLastQuery(home);
        }
    }
}
