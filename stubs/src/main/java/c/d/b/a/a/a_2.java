/*
 * Stand-in for the shrunk mobile-ads SDK (no network): an error in showing a full-screen ad.
 */
package c.d.b.a.a;

public class a_2
{
}
