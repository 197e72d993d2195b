package web.bridge.parcel;

import java.util.function.Function;

/**
 * Unsubscribes a callback from an event on the resolved engine, then passes the engine on.
 */
public final class UnsubscribeOp implements Function<JsonPayload, JsonPayload> {

    public final String type;
    public final Callback<? super JsonPayload> callback;

    public UnsubscribeOp(String type, Callback<? super JsonPayload> callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public JsonPayload apply(JsonPayload engine) {
        engine.unsubscribe(type, callback);
        return engine;
    }
}
