/*
 * Stand-in for the shrunk mobile-ads SDK (no network): the rewarded ad's load callback.
 */
package c.d.b.a.a;

public abstract class d_2
{
    public abstract void a(m loadError);

    public abstract void b(Object ad);
}
