package app.home;

import android.view.View;

import sdm.apps.searchit.Home;

public class HomeClick2 implements View.OnClickListener {
    public final Home home;

    public HomeClick2(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View view) {
        // Engine 2 is recorded first. The typed search runs only when trySpendCoins returns
        // false.
        Home.setSearchEngine(home, 2);
        if (!Home.trySpendCoins(home)) {
            Home.hideKeyboard(home);
            Home.searchTyped(home);
        }
    }
}
