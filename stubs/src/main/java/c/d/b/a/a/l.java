/*
 * Stand-in for the shrunk mobile-ads SDK (no network): the full-screen ad's callback: a() dismissed, b()
 * failed to show, c() shown.
 */
package c.d.b.a.a;

public abstract class l
{
    public abstract void a();

    public abstract void b(a_2 adError);

    public abstract void c();
}
