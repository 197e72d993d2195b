package web.bridge.parcel;

/**
 * Takes the value a future completed with.
 */
public interface ResultConsumer<T> {

    void accept(T value);
}
