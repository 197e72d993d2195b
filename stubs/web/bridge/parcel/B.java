package web.bridge.parcel;

import android.content.Context;

/**
 * Stand-in for the ad SDK's entry point (the SDK is not rebuilt here): {@code B.a()} the instance,
 * {@code a(Context, appId, ...)} starts it, {@code a(Context)} gives the reward video.
 */
public final class B {
    private static final B instance = new B();

    public String appId;
    public Hh rewardVideo;

    public static B a() {
        return instance;
    }

    public void a(Context context, String appId, Object settings, Object listener) {
        this.appId = appId;
    }

    public Hh a(Context context) {
        rewardVideo = new Hh();
        return rewardVideo;
    }
}
