package web.bridge.parcel;

/**
 * An engine that page events can be subscribed to by name.
 */
public interface JsonPayload {

    void subscribe(String event, Callback<? super JsonPayload> callback);

    void unsubscribe(String event, Callback<? super JsonPayload> callback);
}
