package web.bridge.parcel;

import org.json.JSONObject;

/**
 * Hears the page events it is subscribed to on an engine of type T: each call gets the event's
 * name and data.
 */
public interface Callback<T> {

    void onEvent(String event, JSONObject data);
}
