/*
 * Stand-in for the shrunk layout helper: dp to pixels.
 */
package b.q;

public class a_2
{
    public static int h(int dp, float density)
    {
        return Math.round(dp * density);
    }
}
