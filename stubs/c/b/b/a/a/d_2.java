package c.b.b.a.a;

import android.os.Bundle;

/**
 * Stand-in for the ad SDK's ad request (the SDK is not rebuilt here): {@code a} is what a load
 * is handed, built by {@code new d_2.a_2().a()}.
 */
public final class d_2 {
    public final Bundle a = new Bundle();

    public static final class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
