package b.f.b;

/**
 * Stand-in for the shrunk notification-compat person: the person as a string.
 */
public class o
{
    public String a;
}
