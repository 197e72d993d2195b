/*
 * Long-press handler that shows Home's options panel.
 */
package app.home;

import android.view.View;

import sdm.apps.searchit.Home;

public class LongClickVisibleListener implements View.OnLongClickListener {

    public final Home home;

    public LongClickVisibleListener(Home home) {
        this.home = home;
    }

    @Override
    public boolean onLongClick(View v) {
        Home.getOptionsPanel(home).setVisibility(View.VISIBLE);
        // False leaves the long press unconsumed, so the view may still treat it as a click.
        return false;
    }
}
