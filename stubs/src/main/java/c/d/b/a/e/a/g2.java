/*
 * Stand-in for the shrunk mobile-ads SDK (no network): completes an initialisation listener on the main
 * thread.
 */
package c.d.b.a.e.a;

import c.d.b.a.a.v.c_2;

public class g2 implements Runnable
{
    public final j2 a;
    public final c_2 b;

    public g2(j2 manager, c_2 listener)
    {
        this.a = manager;
        this.b = listener;
    }

    @Override
    public void run()
    {
        a.b.remove(b);
    }
}
