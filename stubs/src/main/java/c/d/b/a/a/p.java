/*
 * Stand-in for the shrunk mobile-ads SDK (no network): the request configuration.
 */
package c.d.b.a.a;

import java.util.List;

public class p
{
    public final int a;
    public final int b;
    public final String c;
    public final List<String> d;

    public p(int childDirected, int underAge, String maxContentRating, List<String> testDeviceIds)
    {
        this.a = childDirected;
        this.b = underAge;
        this.c = maxContentRating;
        this.d = testDeviceIds;
    }
}
