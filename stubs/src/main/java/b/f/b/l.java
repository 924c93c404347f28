/*
 * Stand-in for the shrunk notification-compat text helper: limits a text to the length a notification keeps.
 */
package b.f.b;

public class l
{
    public static CharSequence a(CharSequence text)
    {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }
}
