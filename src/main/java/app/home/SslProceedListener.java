/*
 * Dialog button handler that calls proceed on the SslErrorHandler it was built with, letting the
 * load continue despite the certificate error.
 */
package app.home;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public class SslProceedListener implements DialogInterface.OnClickListener {
    public final SslErrorHandler handler;
    public SslProceedListener(HomeWebViewClient client, SslErrorHandler handler) {
        this.handler = handler;

    }
    public void onClick(DialogInterface dialog, int which) {
        handler.proceed();
    }
}
