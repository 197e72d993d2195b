package c.b.b.a.a.h;

/**
 * Stand-in for the ad SDK's reward video type (the SDK is not rebuilt here); its calls are made on
 * web.bridge.parcel.Hh.
 */
public interface b_2 {
}
