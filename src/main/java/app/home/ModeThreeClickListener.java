package app.home;

import android.view.View;

import sdm.apps.searchit.Home;

public class ModeThreeClickListener implements View.OnClickListener {
    public final Home home;
    public ModeThreeClickListener(Home h) {
        home = h;

    }
    /**
     * Engine 3 is stored before the coin check, and the typed text is then searched.
     */
    public void onClick(View v) {

        Home.setSearchEngine(home, 3);
        if(Home.trySpendCoins(home)) return;
        Home.hideKeyboard(home);
        Home.searchTyped(home);
    }
}
