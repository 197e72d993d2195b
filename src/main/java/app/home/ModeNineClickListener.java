package app.home;

import android.view.View;

import sdm.apps.searchit.Home;

public class ModeNineClickListener implements View.OnClickListener {
    public final Home home;
    public ModeNineClickListener(Home h) {
        home = h;

    }
    /**
     * Engine 9 is stored before the coin check and survives an early return.
     */
    public void onClick(View v) {

        Home.setSearchEngine(home, 9);
        if(Home.trySpendCoins(home)) return;
        Home.hideKeyboard(home);
        Home.searchTyped(home);
    }
}
