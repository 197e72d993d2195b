package app.home;

import android.view.View;

import sdm.apps.searchit.Home;

public class HomeLongClick13 implements View.OnLongClickListener {
    public final Home home;

    public HomeLongClick13(Home home) {
        this.home = home;
    }

    @Override
    public boolean onLongClick(View view) {
        // Engine 13 is stored even when trySpendCoins returns true and the long-press search is
        // skipped.
        Home.setSearchEngine(home, 13);
        if (!Home.trySpendCoins(home)) {
            Home.hideKeyboard(home);
            Home.longPressSearch(home);
        }
        return false;
    }
}
