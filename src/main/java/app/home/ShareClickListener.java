/*
 * Opens the system share chooser with a plain-text message that promotes the app and includes its
 * store link.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import sdm.apps.searchit.Home;

public class ShareClickListener implements View.OnClickListener {
    public final Home home;

    public ShareClickListener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Search It");
        intent.putExtra(Intent.EXTRA_TEXT, "Do you know you can use multiple search engines at one place ?\n\nGet Search It today from Google Play Store: \n\n https://play.google.com/store/apps/details?id=com.example.finder");
        // setFlags replaces any flags already on the intent, leaving only the no-animation flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // createChooser wraps the send intent so the user picks a target app on every share.
        home.startActivity(Intent.createChooser(intent, "Share Via"));
    }
}
