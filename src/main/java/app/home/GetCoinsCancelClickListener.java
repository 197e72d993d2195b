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
     * Loads a reward video only when none is loaded, and dismisses the dialog either way.
     */
    public void onClick(DialogInterface dialog, int which) {
        if(!((Hh) Home.getRewardHelper(home)).a()) {
            Home.loadVideoAd(home);
        }
        dialog.dismiss();
    }
}
