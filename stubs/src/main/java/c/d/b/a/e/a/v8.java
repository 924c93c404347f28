/*
 * Stand-in for the shrunk mobile-ads SDK (no network): the SDK's main-thread handler.
 */
package c.d.b.a.e.a;

import android.os.Handler;
import android.os.Looper;

public class v8
{
    public static final Handler a = new Handler(Looper.getMainLooper());
}
