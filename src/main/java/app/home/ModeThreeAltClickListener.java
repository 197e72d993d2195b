package app.home;

import android.view.View;

import sdm.apps.searchit.Home;

public class ModeThreeAltClickListener implements View.OnClickListener {
    public final Home home;
    public ModeThreeAltClickListener(Home h) {
        home = h;

    }
    /**
     * Same engine as ModeThreeClickListener, but it reruns the last query instead of the typed
     * text.
     */
    public void onClick(View v) {

        Home.setSearchEngine(home, 3);
        if(Home.trySpendCoins(home)) return;
        Home.hideKeyboard(home);
        Home.loadLastQuery(home);
    }
}
