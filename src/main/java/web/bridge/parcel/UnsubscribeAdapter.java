package web.bridge.parcel;

import java.util.function.Predicate;

/**
 * Matches the handlers that a bridge added for one callback, so the container removes exactly
 * those.
 */
public final class UnsubscribeAdapter implements Predicate<CallbackAdapter> {

    public final WebViewBridge bridge;
    public final Callback<? super JsonPayload> callback;

    public UnsubscribeAdapter(WebViewBridge bridge, Callback<? super JsonPayload> callback) {
        this.bridge = bridge;
        this.callback = callback;
    }

    @Override
    public boolean test(CallbackAdapter handler) {
        return handler.callback.equals(callback);
    }
}
