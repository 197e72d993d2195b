package app.home;

import android.view.View;

import sdm.apps.searchit.Home;

public class HomeLongClick1 implements View.OnLongClickListener {
    public final Home home;

    public HomeLongClick1(Home home) {
        this.home = home;
    }

    @Override
    public boolean onLongClick(View view) {
        // Engine 1 is stored even when trySpendCoins returns true and no search runs.
        Home.setSearchEngine(home, 1);
        if (!Home.trySpendCoins(home)) {
            Home.hideKeyboard(home);
            Home.longPressSearch(home);
        }
        // Returning false leaves the long click unconsumed, so the view's default long-press
        // handling still runs.
        return false;
    }
}
