/*
 * Stand-in for the shrunk mobile-ads SDK (no network): a flag with its value.
 */
package c.d.b.a.e.a;

public class h3<T>
{
    public final T a;

    public h3(T value)
    {
        this.a = value;
    }
}
