package c.d.b.a.a.v;

/**
 * Stand-in for the shrunk mobile-ads SDK (no network): the listener of the SDK's initialisation.
 */
public interface c_2
{
}
