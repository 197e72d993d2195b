package app.home;

import android.content.DialogInterface;

import sdm.apps.searchit.Home;

public class ReviewLaterClickListener implements DialogInterface.OnClickListener {
    public final Home home;
    public ReviewLaterClickListener(Home h) {
        home = h;

    }
    /**
     * Stores 1 as the launch counter and dismisses the dialog. No other work happens here.
     */
    public void onClick(DialogInterface dialog, int which) {
        Home.getPreferences(home).setId(1);
        dialog.dismiss();
    }
}
