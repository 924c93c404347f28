/*
 * Stand-in for the shrunk mobile-ads SDK (no network): the SDK's log.
 */
package c.d.b.a.e.a;

import android.util.Log;

public class x8
{
    public static void b(String message)
    {
        Log.i("Ads", message);
    }

    public static void d(String message)
    {
        Log.w("Ads", message);
    }

    public static void e(String message, Throwable error)
    {
        Log.e("Ads", message, error);
    }

    public static void g(String message, Throwable error)
    {
        Log.w("Ads", message, error);
    }
}
