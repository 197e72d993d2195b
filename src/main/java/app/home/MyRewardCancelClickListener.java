package app.home;

import android.content.DialogInterface;

import web.bridge.parcel.Hh;

import sdm.apps.searchit.Home;

public class MyRewardCancelClickListener implements DialogInterface.OnClickListener {
    public final Home home;
    public MyRewardCancelClickListener(Home h) {
        home = h;

    }
    /**
     * A reward video loads only when none is loaded. The dialog is dismissed in both cases.
     */
    public void onClick(DialogInterface dialog, int which) {
        if(!((Hh) Home.getRewardHelper(home)).a()) {
            Home.loadVideoAd(home);
        }
        dialog.dismiss();
    }
}
