/*
 * Lazily resolves a JsonPayload from its Resolver into a PendingResult. Subscribe and unsubscribe
 * operations are then chained onto that result, so each one runs after the payload arrives and
 * after earlier operations.
 */
package web.bridge.parcel;

import support.base.util.common.ParcelUtils;

@Retained
public final class LazySubscriber {

    public Resolver source;
    public PendingResult<JsonPayload> pending;

    public LazySubscriber(Resolver source) {
        this.source = source;
    }

    public final void ensureSubscribed() {
        // Runs once. Later calls find pending already set and do nothing.
        if (pending == null) {
            pending = new PendingResult<>();
            PendingResult<JsonPayload> subject = pending;
            FutureChain chain = source.resolve(null);
            // The local subject keeps this callback tied to the first PendingResult after pending
            // is replaced by transformed results.
            ResultConsumer<JsonPayload> consumer = json -> subject.set(json);
            FailurePropagator failureHandler = new FailurePropagator(subject);
            ParcelUtils.addCallback(chain.future, new ChainCallback(chain, consumer, failureHandler), ExecutorPool.defaultExecutor);
        }
    }

    public final void subscribe(String type, Callback<? super JsonPayload> callback) {
        ensureSubscribed();
        pending = ParcelUtils.transform(pending, new SubscribeOp(type, callback), ExecutorPool.defaultExecutor);
    }

    /**
     * This does not call ensureSubscribed, so pending must already have been set by subscribe or
     * ensureSubscribed.
     */
    public final void unsubscribe(String type, Callback<? super JsonPayload> callback) {
        pending = ParcelUtils.transform(pending, new UnsubscribeOp(type, callback), ExecutorPool.defaultExecutor);
    }
}
