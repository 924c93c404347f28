/*
 * Stand-in for the shrunk mobile-ads SDK (no network): the listener of the SDK's initialisation.
 */
package c.d.b.a.a.v;

public interface c_2
{
}
