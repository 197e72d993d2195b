package c.b.b.a.a.h;

import web.bridge.parcel.Ch;

/**
 * Stand-in for the ad SDK's reward video listener (the SDK is not rebuilt here): {@code z()} a
 * video loaded, {@code a(Ch)} a reward earned, {@code a(int)} a failed load, the others the
 * video's other events.
 */
public interface c_2 {
    void v();

    void w();

    void a(int errorCode);

    void a(Ch reward);

    void z();

    void i();

    void j();

    void r();
}
