/*
 * Stand-in for the shrunk notification-compat builder's style hook; a notification with no style has
 * nothing to apply.
 */
package b.f.b;

public class i
{
    public static void z()
    {
    }
}
