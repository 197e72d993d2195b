package web.bridge.parcel;

import java.util.function.Consumer;

/**
 * Fails its PendingResult with the error it is handed.
 */
public final class FailurePropagator implements Consumer<Throwable> {

    public final PendingResult<?> result;

    public FailurePropagator(PendingResult<?> result) {
        this.result = result;
    }

    @Override
    public void accept(Throwable error) {
        result.completeExceptionally(error);
    }
}
