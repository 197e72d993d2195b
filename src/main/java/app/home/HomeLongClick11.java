package app.home;

import android.view.View;

import sdm.apps.searchit.Home;

public class HomeLongClick11 implements View.OnLongClickListener {
    public final Home home;

    public HomeLongClick11(Home home) {
        this.home = home;
    }

    @Override
    public boolean onLongClick(View view) {
        // Engine 11 is stored even when trySpendCoins returns true and the long-press search is
        // skipped.
        Home.setSearchEngine(home, 11);
        if (!Home.trySpendCoins(home)) {
            Home.hideKeyboard(home);
            Home.longPressSearch(home);
        }
        return false;
    }
}
