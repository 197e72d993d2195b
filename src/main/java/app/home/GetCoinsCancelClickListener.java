package app.home;

import android.content.DialogInterface;

import web.bridge.parcel.Hh;

import sdm.apps.searchit.Home;

public class GetCoinsCancelClickListener implements DialogInterface.OnClickListener {
    public final Home home;
    public GetCoinsCancelClickListener(Home h) {
        home = h;

    }
    /**
     * Shows the reward prompt only when a() is false, and dismisses the dialog either way.
     */
    public void onClick(DialogInterface dialog, int which) {
        if(!((Hh) Home.getRewardHelper(home)).a()) {
            Home.showRewardPrompt(home);
        }
        dialog.dismiss();
    }
}
