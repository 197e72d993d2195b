/*
 * Makes the search bar visible again after SearchEditorActionListener has set it to GONE on a Go
 * action.
 */
package app.home;

import android.view.View;

import sdm.apps.searchit.Home;

public class ShowSearchBarClickListener implements View.OnClickListener {
    public final Home home;

    public ShowSearchBarClickListener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View view) {
        Home.getSearchBar(home).setVisibility(View.VISIBLE);
    }
}
