/*
 * Long-press handler that records search engine 2 and, only when trySpendCoins returns false,
 * hides the keyboard and starts the long-press search.
 */
package app.home;

import android.view.View;

import sdm.apps.searchit.Home;

public class HomeLongClick2 implements View.OnLongClickListener {
    public final Home home;

    public HomeLongClick2(Home home) {
        this.home = home;
    }

    @Override
    public boolean onLongClick(View view) {
        Home.setSearchEngine(home, 2);
        if (!Home.trySpendCoins(home)) {
            Home.hideKeyboard(home);
            Home.longPressSearch(home);
        }
        // Returning false leaves the long click unconsumed.
        return false;
    }
}
