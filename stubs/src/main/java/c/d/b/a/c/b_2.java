/*
 * Stand-in for the shrunk mobile-ads SDK (no network): an object handed to the SDK.
 */
package c.d.b.a.c;

public class b_2
{
    public final Object a;

    public b_2(Object object)
    {
        this.a = object;
    }
}
