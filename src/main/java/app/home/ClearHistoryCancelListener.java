package app.home;

import android.content.DialogInterface;

import sdm.apps.searchit.Home;

public class ClearHistoryCancelListener implements DialogInterface.OnClickListener {
    public final Home home;
    public ClearHistoryCancelListener(Home h) {
        home = h;

    }
    /**
     * Logs event 20, the same code the rate listener logs, then dismisses the dialog.
     */
    public void onClick(DialogInterface dialog, int which) {
        Home.getEventLogger(home).logEvent(20);
        dialog.dismiss();
    }
}
