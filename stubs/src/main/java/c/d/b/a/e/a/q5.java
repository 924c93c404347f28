/*
 * Stand-in for the shrunk mobile-ads SDK (no network): the mediation adapters' set-up; there are none.
 */
package c.d.b.a.e.a;

import android.content.Context;

public class q5
{
    public static q5 a;

    public void a(Context context, String appId)
    {
    }
}
