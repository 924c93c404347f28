/*
 * Stand-in for the shrunk mobile-ads SDK (no network): the rewarded ad. A load has no fill: the failure is
 * posted to the main looper.
 */
package c.d.b.a.e.a;

import android.content.Context;

import c.d.b.a.a.d_2;
import c.d.b.a.a.m;

public class n8
{
    public final t8 c_4 = new t8();
    public h8 a = new h8();

    public static void b(Context context, String adUnitId, final d_2 callback)
    {
        v8.a.post(new Runnable() {
            @Override
            public void run()
            {
                callback.a(new m(3, "No fill."));
            }
        });
    }
}
