/*
 * Stand-in for the shake-detection library's single-shake detector: calls its listener on a jolt, then
 * ignores jolts that start within the time.
 */
package c.c.a.a;

public class a_2 extends f
{
    public interface a_3
    {
        void a();
    }

    public final a_3 listener;
    private long last;
    private boolean fired;

    public a_2(int threshold, int time, a_3 listener)
    {
        super(threshold, time);
        this.listener = listener;
    }

    @Override
    public void a(long startMs)
    {
        if (fired && startMs - last < time)
            return;
        fired = true;
        last = startMs;
        listener.a();
    }
}
