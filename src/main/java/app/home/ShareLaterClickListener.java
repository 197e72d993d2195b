package app.home;

import android.content.DialogInterface;

import sdm.apps.searchit.Home;

public class ShareLaterClickListener implements DialogInterface.OnClickListener {
    public final Home home;
    public ShareLaterClickListener(Home h) {
        home = h;

    }
    /**
     * Stores 20 as the launch counter, the same value the rate listener stores, then dismisses
     * the dialog.
     */
    public void onClick(DialogInterface dialog, int which) {
        Home.getPreferences(home).setId(20);
        dialog.dismiss();
    }
}
