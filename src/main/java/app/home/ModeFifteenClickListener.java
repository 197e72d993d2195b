package app.home;

import android.view.View;

import sdm.apps.searchit.Home;

public class ModeFifteenClickListener implements View.OnClickListener {
    public final Home home;
    public ModeFifteenClickListener(Home h) {
        home = h;

    }
    /**
     * Engine 15 is stored first, then the search runs only if the coins are spent.
     */
    public void onClick(View v) {

        Home.setSearchEngine(home, 15);
        if(Home.trySpendCoins(home)) return;
        Home.hideKeyboard(home);
        Home.searchTyped(home);
    }
}
