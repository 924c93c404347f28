package c.d.b.a.e.a;

/**
 * Stand-in for the shrunk mobile-ads SDK (no network): the mediation adapters' creator.
 */
public class r5
{
}
