package app.home;

import android.view.View;

import sdm.apps.searchit.Home;

public class HomeLongClick15 implements View.OnLongClickListener {
    public final Home home;

    public HomeLongClick15(Home home) {
        this.home = home;
    }

    @Override
    public boolean onLongClick(View v) {
        // Engine 15 is stored even when trySpendCoins returns true and no search runs.
        Home.setSearchEngine(home, 15);
        if (!Home.trySpendCoins(home)) {
            Home.hideKeyboard(home);
            Home.longPressSearch(home);
        }
        return false;
    }
}
