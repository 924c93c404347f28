/*
 * Stand-in for the shrunk notification-compat person: the person as a string.
 */
package b.f.b;

public class o
{
    public String a;
}
