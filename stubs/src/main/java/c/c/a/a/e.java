/*
 * Stand-in for the shake-detection library's double-shake detector: calls its listener when a second jolt
 * starts within the time after the first, then starts over.
 */
package c.c.a.a;

public class e extends f
{
    public interface a_2
    {
        void a();
    }

    public final a_2 listener;
    private long first;
    private boolean armed;

    public e(int threshold, int time, a_2 listener)
    {
        super(threshold, time);
        this.listener = listener;
    }

    @Override
    public void a(long startMs)
    {
        if (armed && startMs - first <= time)
        {
            armed = false;
            listener.a();
            return;
        }
        armed = true;
        first = startMs;
    }
}
