package web.bridge.parcel;

import java.util.concurrent.CompletableFuture;

/**
 * A future completed by set, or failed by completeExceptionally.
 */
public class PendingResult<T> extends CompletableFuture<T> {

    public boolean set(T value) {
        return complete(value);
    }
}
