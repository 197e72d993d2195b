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
        // Shares plain text. createChooser makes the app picker appear every time instead of
        // sending straight to a default app.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", "Search It");
        intent.putExtra("android.intent.extra.TEXT", "Do you know you can use multiple search engines at one place ?\n\nGet Search It today from Google Play Store: \n\n https://play.google.com/store/apps/details?id=com.example.finder");
        intent.setFlags(65536);
        home.startActivity(Intent.createChooser(intent, "Share Via"));
    }
}
