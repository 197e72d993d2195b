package app.home;

import android.content.DialogInterface;

import sdm.apps.searchit.Home;

public class ClearHistoryDialogListener implements DialogInterface.OnClickListener {
    public final Home home;
    public ClearHistoryDialogListener(Home h) {
        home = h;

    }
    /**
     * Logs event 1 and dismisses the dialog. No other work happens here.
     */
    public void onClick(DialogInterface dialog, int which) {
        Home.getEventLogger(home).logEvent(1);
        dialog.dismiss();
    }
}
