/*
 * Checks that subscribe and unsubscribe calls made before the engine future completes are held,
 * then replayed in call order once it completes, and that a failed future leaves them unrun. The
 * shared calls list records, in order, each resolve and each operation that reaches the engine.
 */
package web.bridge.parcel;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;

public class LazySubscriberTest {

    private final List<String> calls = new ArrayList<>();
    private final CompletableFuture<JsonPayload> future = new CompletableFuture<>();
    private final Callback<Object> callback = (event, data) -> { };
    private final JsonPayload engine = new JsonPayload() {
        @Override
        public void subscribe(String event, Callback<? super JsonPayload> c) {
            // Appending whether the callback is the same instance shows that the original callback
            // reaches the engine, as in "sub atrue".
            calls.add("sub " + event + (c == callback));
        }

        @Override
        public void unsubscribe(String event, Callback<? super JsonPayload> c) {
            calls.add("unsub " + event + (c == callback));
        }
    };
    /**
     * The resolver logs "resolve" each time it runs, so the single entry expected below shows the
     * engine is resolved once for all queued calls.
     */
    private final LazySubscriber subscriber = new LazySubscriber(input -> {
        calls.add("resolve");
        return new FutureChain(future);
    });

    @Test
    public void operationsWaitForTheEngineThenRunInOrder() {
        subscriber.subscribe("a", callback);
        subscriber.subscribe("b", callback);
        subscriber.unsubscribe("a", callback);
        // Before completion only the resolver has run, and none of the three operations has
        // reached the engine.
        assertEquals(Arrays.asList("resolve"), calls);
        future.complete(engine);
        assertEquals(Arrays.asList("resolve", "sub atrue", "sub btrue", "unsub atrue"), calls);
        // pending is the future the queued operations wait on, and after completion it yields the
        // same engine.
        assertSame(engine, subscriber.pending.join());
    }

    @Test
    public void failedResolutionFailsPendingAndRunsNothing() {
        subscriber.subscribe("a", callback);
        subscriber.unsubscribe("a", callback);
        future.completeExceptionally(new IllegalStateException("no engine"));
        // The failure carries into pending, while calls still holds only "resolve", so neither
        // queued operation ran.
        assertTrue(subscriber.pending.isCompletedExceptionally());
        assertEquals(Arrays.asList("resolve"), calls);
    }
}
