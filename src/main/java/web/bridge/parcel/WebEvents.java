package web.bridge.parcel;

import java.util.Map;

import org.json.JSONObject;

/**
 * Sends events to the page and, as a JsonPayload, lets callbacks hear the page's events.
 */
public interface WebEvents extends JsonPayload {

    void sendStringEvent(String event, String data);

    void sendMapEvent(String event, Map data);

    void sendJsonEvent(String event, JSONObject data);

    void sendJsonReply(String event, JSONObject data);
}
