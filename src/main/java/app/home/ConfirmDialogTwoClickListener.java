/*
 * Dialog button handler that behaves the same as ConfirmDialogClickListener: whichever button it
 * is set on passes the stored Home to Home.showRewardVideo.
 */
package app.home;

import android.content.DialogInterface;

import sdm.apps.searchit.Home;

public class ConfirmDialogTwoClickListener implements DialogInterface.OnClickListener {
    public final Home home;
    public ConfirmDialogTwoClickListener(Home h) {
        home = h;

    }
    public void onClick(DialogInterface dialog, int which) {
        Home.showRewardVideo(home);
    }
}
