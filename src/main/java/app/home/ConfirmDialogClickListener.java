/*
 * Dialog button handler that ignores which button was pressed and passes its stored Home activity
 * to Home.showRewardVideo.
 */
package app.home;

import android.content.DialogInterface;

import sdm.apps.searchit.Home;

public class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public final Home home;
    public ConfirmDialogClickListener(Home h) {
        home = h;

    }
    public void onClick(DialogInterface dialog, int which) {
        Home.showRewardVideo(home);
    }
}
