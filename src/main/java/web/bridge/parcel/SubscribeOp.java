package web.bridge.parcel;

import java.util.function.Function;

/**
 * Subscribes a callback to an event on the resolved engine, then passes the engine on.
 */
public final class SubscribeOp implements Function<JsonPayload, JsonPayload> {

    public final String type;
    public final Callback<? super JsonPayload> callback;

    public SubscribeOp(String type, Callback<? super JsonPayload> callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public JsonPayload apply(JsonPayload engine) {
        engine.subscribe(type, callback);
        return engine;
    }
}
