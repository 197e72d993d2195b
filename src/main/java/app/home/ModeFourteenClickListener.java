package app.home;

import android.view.View;

import sdm.apps.searchit.Home;

public class ModeFourteenClickListener implements View.OnClickListener {
    public final Home home;
    public ModeFourteenClickListener(Home h) {
        home = h;

    }
    /**
     * Engine 14 is recorded before the coin check, which may skip the search.
     */
    public void onClick(View v) {

        Home.setSearchEngine(home, 14);
        if(Home.trySpendCoins(home)) return;
        Home.hideKeyboard(home);
        Home.searchTyped(home);
    }
}
