package app.home;

import android.view.View;

import sdm.apps.searchit.Home;

public class ModeThirteenClickListener implements View.OnClickListener {
    public final Home home;
    public ModeThirteenClickListener(Home h) {
        home = h;

    }
    /**
     * Engine 13 persists even when the coin check ends the click early.
     */
    public void onClick(View v) {

        Home.setSearchEngine(home, 13);
        if(Home.trySpendCoins(home)) return;
        Home.hideKeyboard(home);
        Home.searchTyped(home);
    }
}
