package web.bridge.parcel;

/**
 * Stand-in for the ad SDK's reward (the SDK is not rebuilt here): {@code a()} is its amount.
 */
public final class Ch {
    public final int amount;

    public Ch(int amount) {
        this.amount = amount;
    }

    public int a() {
        return amount;
    }
}
