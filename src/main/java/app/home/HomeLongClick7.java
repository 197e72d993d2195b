package app.home;

import android.view.View;

import sdm.apps.searchit.Home;

public class HomeLongClick7 implements View.OnLongClickListener {
    public final Home home;

    public HomeLongClick7(Home home) {
        this.home = home;
    }

    @Override
    public boolean onLongClick(View view) {
        // Engine 7 is stored even when trySpendCoins returns true and no search runs.
        Home.setSearchEngine(home, 7);
        if (!Home.trySpendCoins(home)) {
            Home.hideKeyboard(home);
            Home.longPressSearch(home);
        }
        return false;
    }
}
