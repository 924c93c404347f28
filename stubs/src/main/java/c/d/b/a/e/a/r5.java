/*
 * Stand-in for the shrunk mobile-ads SDK (no network): the mediation adapters' creator.
 */
package c.d.b.a.e.a;

public class r5
{
}
