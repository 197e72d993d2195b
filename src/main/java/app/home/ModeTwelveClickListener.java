package app.home;

import android.view.View;

import sdm.apps.searchit.Home;

public class ModeTwelveClickListener implements View.OnClickListener {
    public final Home home;
    public ModeTwelveClickListener(Home h) {
        home = h;

    }
    /**
     * Engine 12 is set first. The search follows only when the coin check returns false.
     */
    public void onClick(View v) {

        Home.setSearchEngine(home, 12);
        if(Home.trySpendCoins(home)) return;
        Home.hideKeyboard(home);
        Home.searchTyped(home);
    }
}
