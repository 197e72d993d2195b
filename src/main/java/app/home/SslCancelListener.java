/*
 * Dialog button handler that calls cancel on the SslErrorHandler it was built with, stopping the
 * load that raised the certificate error.
 */
package app.home;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public class SslCancelListener implements DialogInterface.OnClickListener {
    public final SslErrorHandler handler;
    public SslCancelListener(HomeWebViewClient client, SslErrorHandler handler) {
        this.handler = handler;

    }
    public void onClick(DialogInterface dialog, int which) {
        handler.cancel();
    }
}
