/*
 * Dialog button handler that only closes the dialog; the Home passed in is neither kept nor used.
 */
package app.home;

import android.content.DialogInterface;

import sdm.apps.searchit.Home;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public DismissDialogListener(Home home) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
