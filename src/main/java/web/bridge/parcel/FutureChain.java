package web.bridge.parcel;

import java.util.concurrent.CompletableFuture;

/**
 * What a Resolver hands back: the future that completes with the resolved engine.
 */
public final class FutureChain {

    public final CompletableFuture<JsonPayload> future;

    public FutureChain(CompletableFuture<JsonPayload> future) {
        this.future = future;
    }
}
