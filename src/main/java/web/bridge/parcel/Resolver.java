package web.bridge.parcel;

/**
 * Starts resolving the engine that subscriptions act on.
 */
public interface Resolver {

    FutureChain resolve(Object input);
}
