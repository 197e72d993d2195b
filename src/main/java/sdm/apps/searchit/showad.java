/*
 * Application start-up hook that passes itself and the app_id string resource to B.a().a.
 */
package sdm.apps.searchit;

import android.app.Application;

import web.bridge.parcel.B;

public class showad  extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        String appKey = getString(R.string.app_id);
        B.a().a(this, appKey, null, null);
    }

}
