package b.f.b;

/**
 * Stand-in for the shrunk notification-compat text helper: limits a text to the length a notification keeps.
 */
public class l
{
    public static CharSequence a(CharSequence text)
    {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }
}
