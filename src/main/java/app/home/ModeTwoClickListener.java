package app.home;

import android.view.View;

import sdm.apps.searchit.Home;

public class ModeTwoClickListener implements View.OnClickListener {
    public final Home home;
    public ModeTwoClickListener(Home h) {
        home = h;

    }
    /**
     * Reruns the last query with engine 2, once the coin check returns false.
     */
    public void onClick(View v) {

        Home.setSearchEngine(home, 2);
        if(Home.trySpendCoins(home)) return;
        Home.hideKeyboard(home);
        Home.loadLastQuery(home);
    }
}
