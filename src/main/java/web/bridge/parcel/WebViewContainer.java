package web.bridge.parcel;

import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds a hidden WebView and the handlers of its page events. The page sends an event through
 * the JavaScript interface: {@code AndroidBridge.receive(name, json)}.
 */
public final class WebViewContainer {

    /** The name the page reaches this container by. */
    public static final String INTERFACE_NAME = "AndroidBridge";

    private final WebView view;
    private final WebController controller = new WebController();
    private final Map<String, List<CallbackAdapter>> handlers = new ConcurrentHashMap<>();
    private volatile boolean destroyed;

    public WebViewContainer(WebView view) {
        this.view = view;
    }

    public WebView getView() {
        return view;
    }

    public WebController getController() {
        return controller;
    }

    public void addHandler(String event, CallbackAdapter handler) {
        handlers.computeIfAbsent(event, name -> new CopyOnWriteArrayList<>()).add(handler);
    }

    /** Removes every handler of event that matches. */
    public void removeHandler(String event, Predicate<? super CallbackAdapter> matcher) {
        List<CallbackAdapter> list = handlers.get(event);
        if (list != null) {
            list.removeIf(matcher);
        }
    }

    /** Called by the page: json is the event's data as a JSON object, or empty for none. */
    @JavascriptInterface
    public void receive(String event, String json) {
        try {
            dispatchEvent(event, json == null || json.isEmpty() ? new JSONObject() : new JSONObject(json));
        } catch (JSONException e) {
            Log.w("WebBridge", "Dropped event " + event + " with bad data", e);
        }
    }

    /** Hands an event to every handler subscribed to its name. */
    public void dispatchEvent(String event, JSONObject data) {
        List<CallbackAdapter> list = handlers.get(event);
        if (list != null) {
            for (CallbackAdapter handler : list) {
                handler.handle(event, data);
            }
        }
    }

    public void destroy() {
        destroyed = true;
        handlers.clear();
        view.destroy();
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
