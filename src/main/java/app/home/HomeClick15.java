package app.home;

import android.view.View;

import sdm.apps.searchit.Home;

public class HomeClick15 implements View.OnClickListener {
    public final Home home;

    public HomeClick15(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View view) {
        // Engine 15 is recorded first. The last query loads only when trySpendCoins returns
        // false.
        Home.setSearchEngine(home, 15);
        if (!Home.trySpendCoins(home)) {
            Home.hideKeyboard(home);
            Home.loadLastQuery(home);
        }
    }
}
