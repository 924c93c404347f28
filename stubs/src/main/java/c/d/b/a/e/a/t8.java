/*
 * Stand-in for the shrunk mobile-ads SDK (no network): a rewarded ad's options: a, the full-screen
 * callback; b_3, the reward listener.
 */
package c.d.b.a.e.a;

import c.d.b.a.a.l;

public class t8
{
    public l a;
    public Object b_3;
}
