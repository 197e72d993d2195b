package app.home;

import android.view.View;

import sdm.apps.searchit.Home;

public class HomeLongClick5 implements View.OnLongClickListener {
    public final Home home;

    public HomeLongClick5(Home home) {
        this.home = home;
    }

    @Override
    public boolean onLongClick(View view) {
        // Engine 5 is stored even when trySpendCoins returns true and no search runs.
        Home.setSearchEngine(home, 5);
        if (!Home.trySpendCoins(home)) {
            Home.hideKeyboard(home);
            Home.longPressSearch(home);
        }
        return false;
    }
}
