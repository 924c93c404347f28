/*
 * Stand-in for the shrunk mobile-ads SDK (no network): the banner's listener.
 */
package c.d.b.a.a;

public abstract class c_2
{
    public abstract void a();

    public abstract void b();

    public abstract void c(m loadError);

    public abstract void e();

    public abstract void f();
}
