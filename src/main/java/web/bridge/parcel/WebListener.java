package web.bridge.parcel;

/**
 * Hears that the bridge's page finished loading.
 */
public interface WebListener {

    void onPageLoaded(String url);
}
