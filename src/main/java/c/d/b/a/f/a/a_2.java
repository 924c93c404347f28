package c.d.b.a.f.a;

import c.d.b.a.e.c.f0;

public class a_2
{
    /**
     * The value to hold (read-only).
     */
    public final f0 a;

    /**
     * @param value The value to hold.
     */
    public a_2(f0 value)
    {
        this.a = value;
    }
}
