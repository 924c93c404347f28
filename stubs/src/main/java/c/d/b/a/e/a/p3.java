/*
 * Stand-in for the shrunk mobile-ads SDK (no network): the SDK's flags; d: whether initialisation is
 * available.
 */
package c.d.b.a.e.a;

import android.content.Context;

public class p3
{
    public static final h3<Boolean> d = new h3<>(Boolean.TRUE);

    public static void a(Context context)
    {
    }

    public <T> T a(h3<T> flag)
    {
        return flag.a;
    }
}
