/*
 * Stand-in for the shrunk mobile-ads SDK (no network): a failed load, with its code and message.
 */
package c.d.b.a.a;

public class m
{
    public final int a;
    public final String b;

    public m(int code, String message)
    {
        this.a = code;
        this.b = message;
    }
}
