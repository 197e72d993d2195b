package web.bridge.parcel;

import java.util.function.BiConsumer;

/**
 * Hears how a FutureChain's future ends: its value goes to the consumer, its failure to the
 * propagator.
 */
public final class ChainCallback implements BiConsumer<JsonPayload, Throwable> {

    public final FutureChain chain;
    public final ResultConsumer<JsonPayload> consumer;
    public final FailurePropagator failure;

    public ChainCallback(FutureChain chain, ResultConsumer<JsonPayload> consumer, FailurePropagator failure) {
        this.chain = chain;
        this.consumer = consumer;
        this.failure = failure;
    }

    @Override
    public void accept(JsonPayload value, Throwable error) {
        if (error != null) {
            failure.accept(error);
        } else {
            consumer.accept(value);
        }
    }
}
