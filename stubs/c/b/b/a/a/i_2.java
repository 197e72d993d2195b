package c.b.b.a.a;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the ad SDK's interstitial (the SDK is not rebuilt here). There is no ad server:
 * a load only counts the request, and nothing is ever loaded unless a test sets {@code loaded}.
 */
public final class i_2 {
    public final Context context;
    public String unitId;
    public final Interstitial a_5 = new Interstitial();

    public i_2(Context context) {
        this.context = context;
    }

    public void a(String unitId) {
        this.unitId = unitId;
    }

    public static final class Interstitial {
        public int requests;
        public boolean loaded;
        public int shown;

        public void a(Bundle request) {
            requests++;
        }

        public boolean b() {
            return loaded;
        }

        public void c() {
            if (loaded) {
                loaded = false;
                shown++;
            }
        }
    }
}
