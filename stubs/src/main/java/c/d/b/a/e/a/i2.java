/*
 * Stand-in for the shrunk mobile-ads SDK (no network): the callback that marks the settings manager
 * initialised.
 */
package c.d.b.a.e.a;

public class i2
{
    public final j2 a;

    public i2(j2 manager)
    {
        this.a = manager;
    }

    public void a()
    {
        a.e = false;
        a.f = true;
        a.h = new h2(a);
        a.b.clear();
    }
}
