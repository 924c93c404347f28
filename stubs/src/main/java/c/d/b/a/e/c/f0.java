package c.d.b.a.e.c;

/**
 * Stand-in for the shrunk mobile-ads SDK (no network): a type only.
 */
public class f0
{
}
