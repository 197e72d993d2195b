package app.home;

import android.view.View;

import sdm.apps.searchit.Home;

public class ModeOneClickListener implements View.OnClickListener {
    public final Home home;
    public ModeOneClickListener(Home h) {
        home = h;

    }
    /**
     * Unlike the typed-search modes, this reruns the last query with engine 1.
     */
    public void onClick(View v) {

        Home.setSearchEngine(home, 1);
        if(Home.trySpendCoins(home)) return;
        Home.hideKeyboard(home);
        Home.loadLastQuery(home);
    }
}
