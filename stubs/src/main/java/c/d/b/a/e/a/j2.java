/*
 * Stand-in for the shrunk mobile-ads SDK (no network): the shared settings manager. e: initialising, f:
 * initialised, b: the waiting listeners, g: the request configuration, d: the SDK's client.
 */
package c.d.b.a.e.a;

import android.content.Context;

import c.d.b.a.a.p;
import c.d.b.a.a.v.c_2;

import java.util.ArrayList;
import java.util.List;

public class j2
{
    private static final j2 instance = new j2();

    public final Object c_4 = new Object();
    public final List<c_2> b = new ArrayList<>();
    public boolean e;
    public boolean f;
    public p g;
    public r0 d;
    public h2 h;

    public static j2 a()
    {
        return instance;
    }

    public String b()
    {
        return "20.0.0";
    }

    public h2 c()
    {
        return h;
    }

    public void d(Context context)
    {
        if (d == null)
            d = r0.a;
    }
}
