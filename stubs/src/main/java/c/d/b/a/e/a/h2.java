/*
 * Stand-in for the shrunk mobile-ads SDK (no network): the initialisation status.
 */
package c.d.b.a.e.a;

public class h2
{
    public final j2 a;

    public h2(j2 manager)
    {
        this.a = manager;
    }
}
