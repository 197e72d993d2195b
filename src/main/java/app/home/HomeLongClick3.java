package app.home;

import android.view.View;

import sdm.apps.searchit.Home;

public class HomeLongClick3 implements View.OnLongClickListener {
    public final Home home;

    public HomeLongClick3(Home home) {
        this.home = home;
    }

    @Override
    public boolean onLongClick(View view) {
        // Engine 3 is stored even when trySpendCoins returns true and no search runs.
        Home.setSearchEngine(home, 3);
        if (!Home.trySpendCoins(home)) {
            Home.hideKeyboard(home);
            Home.longPressSearch(home);
        }
        return false;
    }
}
