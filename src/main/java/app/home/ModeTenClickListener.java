package app.home;

import android.view.View;

import sdm.apps.searchit.Home;

public class ModeTenClickListener implements View.OnClickListener {
    public final Home home;
    public ModeTenClickListener(Home h) {
        home = h;

    }
    /**
     * Engine 10 is recorded first. The typed search runs only if the coins are spent.
     */
    public void onClick(View v) {

        Home.setSearchEngine(home, 10);
        if(Home.trySpendCoins(home)) return;
        Home.hideKeyboard(home);
        Home.searchTyped(home);
    }
}
