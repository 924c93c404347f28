package c.d.b.a.a;

/**
 * Stand-in for the shrunk mobile-ads SDK (no network): an error in showing a full-screen ad.
 */
public class a_2
{
}
