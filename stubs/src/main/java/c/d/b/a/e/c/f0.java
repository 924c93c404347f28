/*
 * Stand-in for the shrunk mobile-ads SDK (no network): a type only.
 */
package c.d.b.a.e.c;

public class f0
{
}
