/*
 * Opens the store listing for the sdm.apps.search package through a market: URI. If no app handles
 * market links, it opens the Play Store web page instead.
 */
package app.home;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class IntroNowClickListener implements DialogInterface.OnClickListener {
    public final IntroDialogListener introListener;
    public IntroNowClickListener(IntroDialogListener introListener) {
        this.introListener = introListener;

    }
    public void onClick(DialogInterface dialog, int which) {
        Uri uri = Uri.parse("market://details?id=" + "sdm.apps.search");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store activity out of the back stack once it is left; NEW_DOCUMENT
        // with MULTIPLE_TASK opens it as a separate task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            introListener.home.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            introListener.home.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=sdm.apps.search")));
        }
    }
}
