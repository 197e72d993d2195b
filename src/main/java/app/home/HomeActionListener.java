/*
 * Click handler bound to one Home activity; it ignores which view was clicked, so one instance can
 * serve several views.
 */
package app.home;

import android.view.View;

import sdm.apps.searchit.Home;

/**
 * Passes each click straight to Home.showCoinsDialog.
 */
public class HomeActionListener implements View.OnClickListener {

    public final Home home;

    public HomeActionListener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        Home.showCoinsDialog(home);
    }
}
