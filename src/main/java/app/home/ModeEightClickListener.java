package app.home;

import android.view.View;

import sdm.apps.searchit.Home;

public class ModeEightClickListener implements View.OnClickListener {
    public final Home home;
    public ModeEightClickListener(Home h) {
        home = h;

    }
    /**
     * The engine is set before the coin check, so it sticks even when the search is skipped.
     */
    public void onClick(View v) {

        Home.setSearchEngine(home, 8);
        if(Home.trySpendCoins(home)) return;
        Home.hideKeyboard(home);
        Home.searchTyped(home);
    }
}
