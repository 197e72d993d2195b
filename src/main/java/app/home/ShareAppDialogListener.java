package app.home;

import android.content.DialogInterface;
import android.content.Intent;

import sdm.apps.searchit.Home;

public class ShareAppDialogListener implements DialogInterface.OnClickListener {
    public final Home home;
    public ShareAppDialogListener(Home h) {
        home = h;

    }
    /**
     * Stores 0 as the launch counter and offers fixed promotional text through the share chooser.
     * setFlags replaces any flags on the inner intent.
     */
    public void onClick(DialogInterface dialog, int which) {
        Home.getPreferences(home).setId(0);
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = "Do you know you can use multiple search engines at one place ?" +
                "\n\nGet Search It today from Google Play Store: \n\n " +
                "https://play.google.com/store/apps/details?id=sdm.apps.searchit";
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Search It");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        home.startActivity(Intent.createChooser(sharingIntent, "Share Via"));
    }
}
