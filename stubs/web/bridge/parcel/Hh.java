package web.bridge.parcel;

import android.content.Context;

import c.b.b.a.a.d_2;
import c.b.b.a.a.h.b_2;
import c.b.b.a.a.h.c_2;

/**
 * Stand-in for the ad SDK's reward video (the SDK is not rebuilt here). There is no ad server: a
 * load only counts the request, nothing is loaded unless a test sets {@code loaded}, and no reward
 * is ever granted by it.
 */
public final class Hh implements b_2 {
    public c_2 listener;
    public String unitId;
    public int requests;
    public boolean loaded;
    public int shown;
    public boolean paused;
    public boolean destroyed;

    public void a(c_2 listener) {
        this.listener = listener;
    }

    public void a(String unitId, d_2 request) {
        this.unitId = unitId;
        requests++;
    }

    public boolean a() {
        return loaded;
    }

    public void b() {
        if (loaded) {
            loaded = false;
            shown++;
        }
    }

    public void a(Context context) {
        destroyed = true;
    }

    public void b(Context context) {
        paused = true;
    }

    public void c(Context context) {
        paused = false;
    }
}
