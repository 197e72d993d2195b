package app.home;

import android.content.DialogInterface;

import sdm.apps.searchit.Home;

public class IntroLaterClickListener implements DialogInterface.OnClickListener {
    public final IntroDialogListener introListener;
    public IntroLaterClickListener(IntroDialogListener introListener) {
        this.introListener = introListener;

    }
    /**
     * Shows a loaded ad or requests one through Home first, then dismisses the dialog that sent
     * the click.
     */
    public void onClick(DialogInterface dialog, int which) {
        Home.refreshAd(introListener.home);
        dialog.dismiss();
    }
}
