/*
 * Stand-in for the shrunk mobile-ads SDK (no network): an ad request, made by its builder.
 */
package c.d.b.a.a;

public class f
{
    public final a_2 a;

    public f(a_2 builder)
    {
        this.a = builder;
    }

    public static class a_2
    {
    }
}
