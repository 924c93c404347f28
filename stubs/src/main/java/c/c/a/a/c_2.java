/*
 * Stand-in for the shake-detection library (no registry serves it): holds the one shared manager.
 */
package c.c.a.a;

public class c_2
{
    public static final d_2 a = new d_2();
}
