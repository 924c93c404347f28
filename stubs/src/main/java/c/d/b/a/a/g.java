/*
 * Stand-in for the shrunk mobile-ads SDK (no network): an ad size in dp; a is the 320 by 50 banner.
 */
package c.d.b.a.a;

public class g
{
    public static final g a = new g(320, 50);

    public final int b;
    public final int c;

    public g(int width, int height)
    {
        this.b = width;
        this.c = height;
    }
}
