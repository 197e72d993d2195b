package app.home;

import android.view.View;

import sdm.apps.searchit.Home;

public class HomeClick1 implements View.OnClickListener {
    public final Home home;

    public HomeClick1(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        // Engine 1 is recorded first. The typed search runs only when trySpendCoins returns
        // false.
        Home.setSearchEngine(home, 1);
        if (!Home.trySpendCoins(home)) {
            Home.hideKeyboard(home);
            Home.searchTyped(home);
        }
    }
}
