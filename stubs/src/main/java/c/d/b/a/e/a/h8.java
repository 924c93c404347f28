/*
 * Stand-in for the shrunk mobile-ads SDK (no network): a loaded rewarded ad's remote side. Showing reports
 * through the kept callback that it was shown, then dismissed.
 */
package c.d.b.a.e.a;

import android.os.RemoteException;

import c.d.b.a.c.b_2;

public class h8
{
    public t8 a;

    public void p(t8 options) throws RemoteException
    {
        a = options;
    }

    public void o(b_2 activity) throws RemoteException
    {
        if (a != null && a.a != null)
        {
            a.a.c();
            a.a.a();
        }
    }
}
