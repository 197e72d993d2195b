package web.bridge.parcel;

import org.json.JSONObject;

/**
 * The handler a container keeps for one subscribed callback: it passes each page event on.
 */
public final class CallbackAdapter {

    public final Callback<? super JsonPayload> callback;

    public CallbackAdapter(Callback<? super JsonPayload> callback) {
        this.callback = callback;
    }

    public void handle(String event, JSONObject data) {
        callback.onEvent(event, data);
    }
}
