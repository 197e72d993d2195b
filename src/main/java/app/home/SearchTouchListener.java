/*
 * On each touch, turns the search field's text black and, if the field shows the current page
 * title, replaces it with the page URL.
 */
package app.home;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import sdm.apps.searchit.Home;

public class SearchTouchListener implements View.OnTouchListener {
    public final Home home;

    public SearchTouchListener(Home home) {
        this.home = home;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        Home.getUrlEdit(home).setTextColor(Color.rgb(0, 0, 0));
        // A field that holds typed text differing from the title keeps that text.
        if (Home.getUrlEdit(home).getText().toString().equals(Home.getWebView(home).getTitle())) {
            Home.getUrlEdit(home).setText(Home.getWebView(home).getUrl());
            return false;
        }
        // Both paths return false, so the touch is not consumed and the field still handles it.
        return false;
    }
}
