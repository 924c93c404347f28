/*
 * Stand-in for the shrunk mobile-ads SDK (no network): the SDK's client, with its flags in d.
 * Initialisation completes at once.
 */
package c.d.b.a.e.a;

import android.os.RemoteException;

import c.d.b.a.c.b_2;

public class r0
{
    public static final r0 a = new r0();

    public final p3 d = new p3();
    public i2 b;
    public r5 c;

    public void r(i2 callback) throws RemoteException
    {
        b = callback;
    }

    public void m0(r5 adapters) throws RemoteException
    {
        c = adapters;
    }

    public void a() throws RemoteException
    {
        if (b != null)
            b.a();
    }

    public void j(String appId, b_2 context) throws RemoteException
    {
    }
}
