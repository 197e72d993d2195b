/*
 * View click handler that shows an intro dialog. If the a_5.b() check on Home's ad manager is
 * false, Home.ensureAdLoaded runs before the dialog is built. Both dialog buttons get listeners
 * that hold this object, and both are recoloured after show().
 */
package app.home;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;

import sdm.apps.searchit.Home;

public class IntroDialogListener implements View.OnClickListener {
    public final Home home;
    public IntroDialogListener(Home h) {
        home = h;

    }
    public void onClick(View v) {
        if (!Home.getAdManager(home).a_5.b()) {
            Home.ensureAdLoaded(home);
        }
        AlertDialog.Builder intro = new AlertDialog.Builder(home);
        intro.setTitle("Introducing Search");
        intro.setMessage("Search is the most simple and productive search engine ever build for Android\u2122.");
        intro.setNegativeButton("USE LATER", new IntroLaterClickListener(IntroDialogListener.this));
        intro.setPositiveButton("USE NOW", new IntroNowClickListener(IntroDialogListener.this));
        AlertDialog intr = intro.create();
        // AlertDialog creates its buttons only in show(), so getButton must come after it or it
        // returns null.
        intr.show();
        intr.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.rgb(192, 3, 50));
        intr.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.rgb(192, 3, 50));

    }
}
