package c.d.b.a.a;

/**
 * Stand-in for the shrunk mobile-ads SDK (no network): the rewarded ad's load callback.
 */
public abstract class d_2
{
    public abstract void a(m loadError);

    public abstract void b(Object ad);
}
