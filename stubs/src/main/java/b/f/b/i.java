package b.f.b;

/**
 * Stand-in for the shrunk notification-compat builder's style hook; a notification with no style has
 * nothing to apply.
 */
public class i
{
    public static void z()
    {
    }
}
