package app.home;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import sdm.apps.searchit.Home;

public class RateAppDialogListener implements DialogInterface.OnClickListener {
    public final Home home;
    public RateAppDialogListener(Home h) {
        home = h;

    }
    /**
     * Stores 20 as the launch counter, then opens this app's own store listing using the runtime
     * package name. If no app handles market links, the web listing opens instead.
     */
    public void onClick(DialogInterface dialog, int which) {
        Home.getPreferences(home).setId(20);
        Uri uri = Uri.parse("market://details?id=" + home.getApplicationContext().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            home.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            home.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + home.getApplicationContext().getPackageName())));
        }
    }
}
