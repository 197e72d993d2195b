/*
 * Long-press handler that records search engine 4 and, only when trySpendCoins returns false,
 * hides the keyboard and starts the long-press search.
 */
package app.home;

import android.view.View;

import sdm.apps.searchit.Home;

public class HomeLongClick4 implements View.OnLongClickListener {
    public final Home home;

    public HomeLongClick4(Home home) {
        this.home = home;
    }

    @Override
    public boolean onLongClick(View view) {
        Home.setSearchEngine(home, 4);
        if (!Home.trySpendCoins(home)) {
            Home.hideKeyboard(home);
            Home.longPressSearch(home);
        }
        // Returning false leaves the long click unconsumed.
        return false;
    }
}
