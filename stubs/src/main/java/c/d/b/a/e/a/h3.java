package c.d.b.a.e.a;

/**
 * Stand-in for the shrunk mobile-ads SDK (no network): a flag with its value.
 */
public class h3<T>
{
    public final T a;

    public h3(T value)
    {
        this.a = value;
    }
}
