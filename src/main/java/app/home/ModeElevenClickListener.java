package app.home;

import android.view.View;

import sdm.apps.searchit.Home;

public class ModeElevenClickListener implements View.OnClickListener {
    public final Home home;
    public ModeElevenClickListener(Home h) {
        home = h;

    }
    /**
     * Engine 11 is kept even when trySpendCoins returns true and the search is skipped.
     */
    public void onClick(View v) {

        Home.setSearchEngine(home, 11);
        if(Home.trySpendCoins(home)) return;
        Home.hideKeyboard(home);
        Home.searchTyped(home);
    }
}
